/*
 * Connects a raw ResponseBody call to the manager. Any thrown error goes to handleFailure and any
 * HTTP reply goes to handleResponse, both with the caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyProxyCallback implements Callback<ResponseBody> {
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyProxyCallback(ProductApiManager api, ResponseCallback callback)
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
        // A 404 or 500 reply also ends up here, so the manager decides how it is reported.
        api.handleResponse(response, callback);
    }
}
