/*
 * Adapts Retrofit's callback for an Order request wrapped in MaxResponse, delegating failures and
 * responses to AccountRepository together with the caller's ApiCallback.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.Order;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class OrderCallback implements Callback<MaxResponse<Order>> {
    final AccountRepository owner;
    final ApiCallback callback;

    OrderCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Order>> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Order>> call, Response<MaxResponse<Order>> response) {
        // Reached for any HTTP status, so spotting an error reply is the repository's job.
        owner.handleResponse(response, callback);
    }
}
