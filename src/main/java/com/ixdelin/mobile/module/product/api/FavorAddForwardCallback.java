/*
 * Handles a favourite-add request in two ways. A transport error goes directly to the caller's
 * onFailure and skips the manager, while any HTTP reply is passed to the manager's handleResponse.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.FavorAddResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavorAddForwardCallback implements Callback<FavorAddResponse>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    FavorAddForwardCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<FavorAddResponse> call, Throwable e)
    {
        // The manager's handleFailure is not called here, so any shared failure handling does not
        // apply to this request.
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call<FavorAddResponse> call, Response<FavorAddResponse> response)
    {
        api.handleResponse(response, callback);
    }
}
