/*
 * Adapts a Retrofit callback for opening a chat session to a ResultListener. Both outcomes are
 * passed to SupportApiClient, which logs them and calls onSuccess or onError.
 */
package com.ixdelin.mobile.module.support.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SessionCallback implements Callback<ResponseBody> {
    final SupportApiClient owner;
    final ResultListener callback;

    SessionCallback(SupportApiClient owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        owner.handleResponse(response, callback);
    }
}
