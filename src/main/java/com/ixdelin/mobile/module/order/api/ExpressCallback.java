/*
 * Result contract for the tracking lookup, shaped like ApiCallback but kept as a separate type for
 * the express requests.
 */
package com.ixdelin.mobile.module.order.api;

public interface ExpressCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
