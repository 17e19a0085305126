/*
 * Hands Retrofit's two outcomes for a product-list call to ProductApiManager together with the
 * stored ResponseCallback: the raw Response goes to handleResponse and the Throwable to
 * handleFailure.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.Product;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Another MaxResponse<Product> adapter, behaving like ProductPageCallback and
 * ProductSearchCallback. All decisions about status and body are made in ProductApiManager.
 */
class ObviousProductListCallback implements Callback<MaxResponse<Product>>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    ObviousProductListCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Product>> call, Throwable e)
    {
        // Retrofit calls this only when no HTTP response was obtained, such as on a network error.
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<MaxResponse<Product>> call, Response<MaxResponse<Product>> response)
    {
        // Every HTTP response arrives here, error statuses included.
        api.handleResponse(response, callback);
    }
}
