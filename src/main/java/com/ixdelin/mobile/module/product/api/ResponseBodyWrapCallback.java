/*
 * Adapts Retrofit's callback for a raw ResponseBody call. A thrown error goes to handleFailure and
 * any HTTP reply goes to handleResponse; both carry the caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyWrapCallback implements Callback<ResponseBody>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyWrapCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        // The whole Response is passed on, so the manager can read the status together with the
        // unparsed body.
        api.handleResponse(response, callback);
    }
}
