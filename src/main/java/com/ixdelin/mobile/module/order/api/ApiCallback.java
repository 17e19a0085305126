/*
 * Result contract for order requests; the shown managers call exactly one of onSuccess or
 * onFailure per request.
 */
package com.ixdelin.mobile.module.order.api;

public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
