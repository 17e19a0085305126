/*
 * Receives one request's result: the parsed body through onSuccess, or a Throwable through
 * onFailure.
 */
package com.ixdelin.mobile.module.common.api;

public interface ApiCallback<T> {
    void onSuccess(T data);
    void onFailure(Throwable error);
}
