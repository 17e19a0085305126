/*
 * Adapts Retrofit's callback for the order-list request to the shared OrderApiManager helpers, so
 * the caller's ApiCallback receives either the MaxResponse page or a Throwable. The callback field
 * is raw-typed, so its match with the page type is not checked at compile time.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.order.models.Order;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderListCallback implements Callback<MaxResponse<Order>> {
    final OrderApiManager manager;
    final ApiCallback callback;

    OrderListCallback(OrderApiManager manager, ApiCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Order>> call, Throwable t) {
        manager.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Order>> call, Response<MaxResponse<Order>> response) {
        manager.handleResponse(response, callback);
    }
}
