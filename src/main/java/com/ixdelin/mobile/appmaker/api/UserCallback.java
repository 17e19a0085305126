/*
 * Routes the user lookup's outcome through AccountClient. A transport failure goes to
 * handleFailure, and any HTTP response goes to handleResponse, which toasts and calls onError
 * unless the code is 2xx with a body.
 */
package com.ixdelin.mobile.appmaker.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserCallback implements Callback<ResponseBody> {

    final AccountClient owner;
    final ResultCallback callback;

    UserCallback(AccountClient owner, ResultCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        owner.handleResponse(response, callback);
    }
}
