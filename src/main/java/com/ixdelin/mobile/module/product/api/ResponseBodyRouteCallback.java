/*
 * Connects a raw ResponseBody call to the manager. Errors go to handleFailure and every HTTP reply
 * goes to handleResponse, both with the ResponseCallback supplied at construction.
 */
package com.ixdelin.mobile.module.product.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseBodyRouteCallback implements Callback<ResponseBody> {
    final ProductApiManager api;

    final ResponseCallback callback;

    ResponseBodyRouteCallback(ProductApiManager api, ResponseCallback callback) {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable e) {
        api.handleFailure(e, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Retrofit calls this for any status, so unsuccessful replies are handled here as well.
        api.handleResponse(response, callback);
    }
}
