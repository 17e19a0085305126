/*
 * Receives the outcome of an asynchronous account call: a result, or an error.
 */
package com.ixdelin.mobile.appmaker.api;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(Throwable t);
}
