package com.ixdelin.mobile.module.im.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes the add-relation result through ImRepository. Transport errors and unsuccessful or empty
 * replies both reach onFailure.
 */
class AddRelationCallback implements Callback<ResponseBody> {

    final ImRepository outer;
    final ApiCallback callback;

    AddRelationCallback(ImRepository outer, ApiCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        outer.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        outer.handleResponse(response, callback);
    }
}
