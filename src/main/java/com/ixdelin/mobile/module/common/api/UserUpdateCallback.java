/*
 * Delivers the result of a member update, such as setting the default address, to ApiCallback via
 * CommonApiManager.
 */
package com.ixdelin.mobile.module.common.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserUpdateCallback implements Callback<ResponseBody> {

    final CommonApiManager client;

    final ApiCallback callback;

    UserUpdateCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A successful PUT that returns no body is treated as a failure.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
