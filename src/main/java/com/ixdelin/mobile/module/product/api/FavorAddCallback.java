/*
 * Sends the result of a favourite-add request directly to the caller's ResponseCallback and does
 * not route it through the manager's handlers, so this class decides what counts as success.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.FavorAddResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavorAddCallback implements Callback<FavorAddResponse>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    FavorAddCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<FavorAddResponse> call, Throwable e)
    {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call<FavorAddResponse> call, Response<FavorAddResponse> response)
    {
        // Success needs both a 2xx status and a non-null body. A 404, or a 2xx reply whose body is
        // null, calls onFailure with a new Throwable.
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(new Throwable("Request not success"));
        }
    }
}
