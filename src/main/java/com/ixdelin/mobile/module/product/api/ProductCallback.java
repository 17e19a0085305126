/*
 * Connects a Retrofit request for a single product to the manager. A transport error goes to
 * handleFailure and any HTTP reply goes to handleResponse; both carry the caller's
 * ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.product.models.Product;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductCallback implements Callback<Product>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ProductCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Product> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<Product> call, Response<Product> response)
    {
        // A non-2xx reply also arrives here, so the manager decides how an error status is
        // reported.
        api.handleResponse(response, callback);
    }
}
