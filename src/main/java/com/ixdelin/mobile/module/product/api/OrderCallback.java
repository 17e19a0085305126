/*
 * Connects a Retrofit order request to the manager. A thrown error is given to handleFailure and
 * any HTTP reply is given to handleResponse, both with the ResponseCallback held here.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.product.models.Order;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderCallback implements Callback<Order> {
    final ProductApiManager api;

    final ResponseCallback callback;

    OrderCallback(ProductApiManager api, ResponseCallback callback) {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Order> call, Throwable e) {
        api.handleFailure(e, callback);
    }

    @Override
    public void onResponse(Call<Order> call, Response<Order> response) {
        // This runs for every status code, so a 500 reply reaches handleResponse and not
        // handleFailure.
        api.handleResponse(response, callback);
    }
}
