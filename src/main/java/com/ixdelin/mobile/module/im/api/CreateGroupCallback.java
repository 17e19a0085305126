/*
 * Bridges the create-group call's Retrofit callback to an ApiCallback: transport errors go to
 * handleFailure, and every HTTP reply goes to handleResponse.
 */
package com.ixdelin.mobile.module.im.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateGroupCallback implements Callback<ResponseBody> {

    final ImRepository repository;
    /**
     * Raw ApiCallback, so the body handed to onSuccess is not type-checked at compile time.
     */
    final ApiCallback callback;

    CreateGroupCallback(ImRepository repository, ApiCallback callback) {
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
