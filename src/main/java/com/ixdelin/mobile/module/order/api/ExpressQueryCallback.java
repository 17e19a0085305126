/*
 * Turns Retrofit's tracking reply into an ExpressCallback outcome, without the toasts or the body
 * check used for orders.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.order.models.ExpressInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ExpressQueryCallback implements Callback<ExpressInfo> {
    final ExpressApiManager manager;
    final ExpressCallback callback;

    ExpressQueryCallback(ExpressApiManager manager, ExpressCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ExpressInfo> call, Throwable t) {
        callback.onFailure(t);
    }

    @Override
    public void onResponse(Call<ExpressInfo> call, Response<ExpressInfo> response) {
        // Any 2xx passes the body straight through, even when it is null. Any other code becomes a
        // Throwable with a fixed message, so the status code and the error body are dropped.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(new Throwable("Request not success"));
        }
    }
}
