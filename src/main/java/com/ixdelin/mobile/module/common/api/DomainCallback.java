/*
 * Routes the domain settings reply to ApiCallback through CommonApiManager, which unwraps a Domain
 * on success or reports the failure.
 */
package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.models.Domain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DomainCallback implements Callback<Domain> {

    final CommonApiManager client;

    final ApiCallback callback;

    DomainCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Domain> call, Response<Domain> response) {
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<Domain> call, Throwable t) {
        // The Throwable from Retrofit is logged and passed on unchanged.
        client.handleFailure(t, callback);
    }
}
