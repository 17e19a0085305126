/*
 * Relays the result of an address update request to ApiCallback via CommonApiManager, so every
 * update reply goes through the same success and error checks.
 */
package com.ixdelin.mobile.module.common.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressUpdateCallback implements Callback<ResponseBody> {

    final CommonApiManager client;

    final ApiCallback callback;

    AddressUpdateCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Success needs both a 2xx status and a non-null body.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
