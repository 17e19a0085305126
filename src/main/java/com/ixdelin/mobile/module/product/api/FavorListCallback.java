/*
 * Sends the outcome of a favourites-list request directly to the caller's ResponseCallback. This
 * class checks the status itself and does not pass the request through the manager's handlers.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.FavorList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FavorListCallback implements Callback<FavorList>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    FavorListCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<FavorList> call, Throwable e)
    {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call<FavorList> call, Response<FavorList> response)
    {
        // Only the status is checked. Any code from 200 to 299 calls onSuccess with the body as it
        // is, which may be null. A 404 or 500 calls onFailure with a new Throwable.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(new Throwable("Request not success"));
        }
    }
}
