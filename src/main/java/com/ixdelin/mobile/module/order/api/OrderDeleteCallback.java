/*
 * Retrofit callback for order deletion that forwards transport errors to handleFailure and every
 * HTTP reply to handleResponse. A deletion counts as successful only when the reply is 2xx and
 * carries a body.
 */
package com.ixdelin.mobile.module.order.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDeleteCallback implements Callback<ResponseBody> {
    final OrderApiManager manager;
    final ApiCallback callback;

    OrderDeleteCallback(OrderApiManager manager, ApiCallback callback) {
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
