/*
 * Receives either the parsed response body or the error of a support API call.
 */
package com.ixdelin.mobile.module.support.api;

public interface ResultListener<T> {
    void onSuccess(T object);

    void onError(Throwable t);
}
