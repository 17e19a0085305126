/*
 * Adapts Retrofit's callback for a raw ResponseBody call. Transport errors go to the manager's
 * handleFailure and all HTTP replies go to handleResponse, along with the ResponseCallback held
 * here.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyRelayCallback implements Callback<ResponseBody>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyRelayCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e)
    {
        // Retrofit calls this when no reply was received or the request could not be processed.
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        api.handleResponse(response, callback);
    }
}
