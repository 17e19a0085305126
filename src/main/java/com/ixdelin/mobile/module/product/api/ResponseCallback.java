/*
 * Receives either the converted body of one request or its failure.
 */
package com.ixdelin.mobile.module.product.api;

public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onFailure(Throwable throwable);
}
