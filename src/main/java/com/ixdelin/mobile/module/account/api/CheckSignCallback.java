/*
 * Hands the outcome of one Retrofit call to its AccountRepository: a thrown error goes to
 * handleFailure, and every HTTP response, error statuses included, goes to handleResponse, each
 * with the stored ApiCallback.
 */
package com.ixdelin.mobile.module.account.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ApiCallback is held as a raw type, which these suppressions cover.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
class CheckSignCallback implements Callback<okhttp3.ResponseBody> {
    final AccountRepository owner;
    final ApiCallback callback;

    CheckSignCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        owner.handleResponse(response, callback);
    }
}
