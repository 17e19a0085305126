/*
 * Retrofit callback for a single-order fetch. It forwards transport errors to handleFailure and
 * any HTTP reply to handleResponse, which then chooses between onSuccess with the Order and
 * onFailure.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.order.models.Order;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailApiCallback implements Callback<Order> {
    final OrderApiManager manager;
    final ApiCallback callback;

    OrderDetailApiCallback(OrderApiManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable t) {
        manager.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        manager.handleResponse(response, callback);
    }
}
