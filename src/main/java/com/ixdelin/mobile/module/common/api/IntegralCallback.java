/*
 * Connects the integral balance request to ApiCallback: Retrofit's two outcomes are both delegated
 * to CommonApiManager's shared handlers.
 */
package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.models.Integral;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IntegralCallback implements Callback<Integral> {

    final CommonApiManager client;

    final ApiCallback callback;

    IntegralCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Integral> call, Response<Integral> response) {
        // Only a 2xx reply with a parsed Integral reaches onSuccess.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<Integral> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
