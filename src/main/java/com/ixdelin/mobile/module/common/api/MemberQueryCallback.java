/*
 * Returns the raw member query reply to ApiCallback through CommonApiManager's shared response and
 * failure handling.
 */
package com.ixdelin.mobile.module.common.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberQueryCallback implements Callback<ResponseBody> {

    final CommonApiManager client;

    final ApiCallback callback;

    MemberQueryCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // On success the caller receives the unparsed ResponseBody and has to read it itself.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
