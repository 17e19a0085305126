/*
 * Connects a raw ResponseBody call to the manager. A transport error goes to handleFailure and any
 * HTTP reply goes to handleResponse; both carry the ResponseCallback held here.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyForwardCallback implements Callback<ResponseBody>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyForwardCallback(ProductApiManager api, ResponseCallback callback)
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
