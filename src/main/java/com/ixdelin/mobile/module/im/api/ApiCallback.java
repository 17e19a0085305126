/*
 * Delivers one request's result: the parsed body on success, or the error.
 */
package com.ixdelin.mobile.module.im.api;

public interface ApiCallback<T> {
    void onSuccess(T o);
    void onFailure(Throwable e);
}
