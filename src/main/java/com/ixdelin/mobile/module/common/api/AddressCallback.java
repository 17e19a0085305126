/*
 * Bridges a Retrofit call for a single Address to ApiCallback: both outcomes go to
 * CommonApiManager, which unwraps the body or turns the error into a failure.
 */
package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.models.Address;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressCallback implements Callback<Address> {

    final CommonApiManager client;

    final ApiCallback callback;

    AddressCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Address> call, Response<Address> response) {
        // An HTTP error status or an empty body also lands here.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<Address> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
