/*
 * Connects a Retrofit banner request to the manager. A transport error goes to handleFailure, and
 * any HTTP reply, whatever its status, goes to handleResponse; both calls carry the caller's
 * ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.product.models.BannerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BannerCallback implements Callback<BannerResponse>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    BannerCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<BannerResponse> call, Throwable e)
    {
        // Retrofit calls this when no reply was received or the request could not be processed.
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<BannerResponse> call, Response<BannerResponse> response)
    {
        api.handleResponse(response, callback);
    }
}
