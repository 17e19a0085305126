/*
 * Adapts Retrofit's callback for a list request that returns a MaxResponse of SecondCategory.
 * Thrown errors go to the manager's handleFailure and all HTTP replies go to handleResponse, along
 * with the ResponseCallback held here.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SecondCategoryListCallback implements Callback<MaxResponse<SecondCategory>>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    SecondCategoryListCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<SecondCategory>> call, Throwable e)
    {
        // Retrofit calls this when no reply was received or the request could not be processed.
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<MaxResponse<SecondCategory>> call, Response<MaxResponse<SecondCategory>> response)
    {
        api.handleResponse(response, callback);
    }
}
