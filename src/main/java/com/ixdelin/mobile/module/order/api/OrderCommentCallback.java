/*
 * Retrofit callback for posting comments, routed like the other order callbacks: errors go through
 * handleFailure and replies through handleResponse. A successful caller receives the raw
 * ResponseBody.
 */
package com.ixdelin.mobile.module.order.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderCommentCallback implements Callback<ResponseBody> {
    final OrderApiManager manager;
    final ApiCallback callback;

    OrderCommentCallback(OrderApiManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        manager.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        manager.handleResponse(response, callback);
    }
}
