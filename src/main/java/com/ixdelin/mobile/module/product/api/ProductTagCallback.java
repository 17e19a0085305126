/*
 * Adapts Retrofit's callback for a request that returns a MaxResponse of ProductTag. A transport
 * error goes to the manager's handleFailure and any HTTP reply goes to handleResponse, both with
 * the caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.ProductTag;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductTagCallback implements Callback<MaxResponse<ProductTag>>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ProductTagCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<ProductTag>> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<MaxResponse<ProductTag>> call, Response<MaxResponse<ProductTag>> response)
    {
        // This runs for any status code, including 500, so handleResponse has to deal with
        // unsuccessful replies too.
        api.handleResponse(response, callback);
    }
}
