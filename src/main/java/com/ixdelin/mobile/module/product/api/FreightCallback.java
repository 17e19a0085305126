/*
 * Connects a Retrofit freight request to the manager. Errors go to handleFailure and every HTTP
 * reply, successful or not, goes to handleResponse, along with the caller's ResponseCallback.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.product.models.Freight;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FreightCallback implements Callback<Freight>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    FreightCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<Freight> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<Freight> call, Response<Freight> response)
    {
        // The manager receives the whole Response, so it can read the status as well as the parsed
        // Freight.
        api.handleResponse(response, callback);
    }
}
