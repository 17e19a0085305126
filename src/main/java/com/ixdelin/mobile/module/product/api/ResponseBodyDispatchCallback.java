/*
 * Adapts Retrofit's callback for a raw ResponseBody call. Thrown errors go to the manager's
 * handleFailure and every HTTP reply goes to handleResponse, both with the caller's
 * ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyDispatchCallback implements Callback<ResponseBody>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyDispatchCallback(ProductApiManager api, ResponseCallback callback)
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
        // Retrofit calls this for any status, so a 500 reply reaches handleResponse and not
        // handleFailure.
        api.handleResponse(response, callback);
    }
}
