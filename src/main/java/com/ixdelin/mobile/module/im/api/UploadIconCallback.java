/*
 * Completes an icon upload: a network failure or a non-2xx reply ends in ApiCallback.onFailure
 * after a toast, and a 2xx reply with a body ends in onSuccess with that body.
 */
package com.ixdelin.mobile.module.im.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadIconCallback implements Callback<ResponseBody> {

    final ImRepository repository;
    final ApiCallback callback;

    UploadIconCallback(ImRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        repository.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        repository.handleResponse(response, callback);
    }
}
