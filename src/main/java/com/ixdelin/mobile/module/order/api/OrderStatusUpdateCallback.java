/*
 * Retrofit callback for a status change. Both outcomes go through OrderApiManager, so a 2xx reply
 * with a body reaches onSuccess, while anything else, including a network error, reaches onFailure
 * after a toast.
 */
package com.ixdelin.mobile.module.order.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderStatusUpdateCallback implements Callback<ResponseBody> {
    final OrderApiManager manager;
    final ApiCallback callback;

    OrderStatusUpdateCallback(OrderApiManager manager, ApiCallback callback) {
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
