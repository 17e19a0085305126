/*
 * Adapts the app-status Retrofit callback to AccountClient's shared handlers. A transport failure
 * goes to handleFailure, and every HTTP response, successful or not, goes to handleResponse, which
 * chooses between onSuccess and onError.
 */
package com.ixdelin.mobile.appmaker.api;

import com.ixdelin.mobile.appmaker.models.AppStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppStatusCallback implements Callback<AppStatus> {

    final AccountClient owner;
    final ResultCallback callback;

    AppStatusCallback(AccountClient owner, ResultCallback callback){
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onFailure(Call<AppStatus> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<AppStatus> call, Response<AppStatus> response) {
        owner.handleResponse(response, callback);
    }
}
