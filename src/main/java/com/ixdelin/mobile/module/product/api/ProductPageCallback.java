/*
 * Adapts Retrofit's callback for a paged product request that returns a MaxResponse of Product.
 * Errors go to handleFailure and every HTTP reply goes to handleResponse, both with the caller's
 * ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.Product;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductPageCallback implements Callback<MaxResponse<Product>>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ProductPageCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Product>> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<MaxResponse<Product>> call, Response<MaxResponse<Product>> response)
    {
        // Retrofit calls this for any status, so a 404 reply is also handled by handleResponse.
        api.handleResponse(response, callback);
    }
}
