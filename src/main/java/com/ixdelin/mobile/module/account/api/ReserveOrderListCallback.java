/*
 * Forwards the result of a ReserveOrderList request from Retrofit to AccountRepository: transport
 * or conversion failures go to handleFailure, and every HTTP response, successful or not, goes to
 * handleResponse with the same ApiCallback.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.ReserveOrderList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class ReserveOrderListCallback implements Callback<ReserveOrderList> {
    final AccountRepository owner;
    final ApiCallback callback;

    ReserveOrderListCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ReserveOrderList> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ReserveOrderList> call, Response<ReserveOrderList> response) {
        owner.handleResponse(response, callback);
    }
}
