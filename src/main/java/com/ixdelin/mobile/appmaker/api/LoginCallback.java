/*
 * Delivers the login result straight to the caller, without AccountClient's handlers, so no toast
 * appears. A transport failure passes its throwable through, and a 2xx response yields its body
 * even if null. Any other code becomes an error such as "error code : 401".
 */
package com.ixdelin.mobile.appmaker.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<ResponseBody> {

    final AccountClient owner;
    final ResultCallback callback;

    LoginCallback(AccountClient owner, ResultCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onError(t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onError(new Throwable("error code : " + response.code()));
        }
    }
}
