/*
 * Callback contract: one success result, or a Throwable on failure.
 */
package com.ixdelin.mobile.module.circle.api;

public interface ResultListener<T> {

    void onSuccess(T result);

    void onError(Throwable throwable);
}
