/*
 * Adapts Retrofit's callback for a raw ResponseBody call. Errors are passed to handleFailure and
 * every HTTP reply is passed to handleResponse, together with the caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyPassCallback implements Callback<ResponseBody>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyPassCallback(ProductApiManager api, ResponseCallback callback)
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
        // This runs for every status code, not only for 2xx replies.
        api.handleResponse(response, callback);
    }
}
