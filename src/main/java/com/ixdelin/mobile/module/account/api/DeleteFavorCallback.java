/*
 * Passes one Retrofit call's outcome on to AccountRepository with the stored ApiCallback:
 * handleFailure gets any thrown error, and handleResponse gets every response, error statuses
 * included.
 */
package com.ixdelin.mobile.module.account.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class DeleteFavorCallback implements Callback<ResponseBody> {
    final AccountRepository owner;
    final ApiCallback callback;

    DeleteFavorCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx replies arrive here as well, not in onFailure.
        owner.handleResponse(response, callback);
    }
}
