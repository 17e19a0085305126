/*
 * Relays the outcome of a FavorList request from Retrofit to AccountRepository together with the
 * caller's ApiCallback; the adapter keeps no state beyond the two references fixed at
 * construction, and the repository owns both failure and response handling.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.common.models.FavorList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class FavorListCallback implements Callback<FavorList> {
    final AccountRepository owner;
    final ApiCallback callback;

    FavorListCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<FavorList> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<FavorList> call, Response<FavorList> response) {
        owner.handleResponse(response, callback);
    }
}
