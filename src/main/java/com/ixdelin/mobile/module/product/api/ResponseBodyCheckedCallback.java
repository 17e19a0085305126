/*
 * Sends the outcome of a raw ResponseBody call directly to the caller's ResponseCallback. This
 * class does not call the manager's handlers and checks the reply itself.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyCheckedCallback implements Callback<ResponseBody>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyCheckedCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e)
    {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {
        // Success needs a 2xx status and a non-null body. A 404, or a 2xx reply whose body is
        // null, calls onFailure with a new Throwable.
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(new Throwable("Request not success"));
        }
    }
}
