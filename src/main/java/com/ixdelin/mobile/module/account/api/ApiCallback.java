/*
 * Receives an asynchronous request's outcome: a decoded result, or the error that ended it.
 */
package com.ixdelin.mobile.module.account.api;

/**
 * 统一回调接口
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
