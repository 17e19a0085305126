/*
 * Connects a Retrofit request that returns a MaxResponse of SecondCategory to the manager.
 * Transport errors go to handleFailure and every HTTP reply goes to handleResponse, both with the
 * caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SecondCategoryCallback implements Callback<MaxResponse<SecondCategory>>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    SecondCategoryCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<SecondCategory>> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<MaxResponse<SecondCategory>> call, Response<MaxResponse<SecondCategory>> response)
    {
        // This runs for every status code, so a 500 reply reaches handleResponse and not
        // handleFailure.
        api.handleResponse(response, callback);
    }
}
