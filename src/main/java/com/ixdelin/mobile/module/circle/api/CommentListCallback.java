/*
 * Passes the result of the comment-list request back to CircleApiClient. onResponse hands the
 * response to handleResponse, which checks the status and the body, and onFailure hands network
 * errors to handleFailure.
 */
package com.ixdelin.mobile.module.circle.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentListCallback implements Callback<ResponseBody> {

    final CircleApiClient client;
    final ResultListener listener;

    CommentListCallback(CircleApiClient client, ResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx reply also lands here and ends in the listener's onError.
        client.handleResponse(response, listener);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        client.handleFailure(t, listener);
    }
}
