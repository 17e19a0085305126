/*
 * Adapter for calls that return an unparsed ResponseBody, as address creation does; it defers both
 * outcomes to CommonApiManager.
 */
package com.ixdelin.mobile.module.common.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyCallback implements Callback<ResponseBody> {

    final CommonApiManager client;

    final ApiCallback callback;

    ResponseBodyCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Error replies have their status and error body logged before onFailure.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
