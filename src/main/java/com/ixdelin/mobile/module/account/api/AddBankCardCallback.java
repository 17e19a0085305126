/*
 * Retrofit callback made by AccountRepository.addBankCard. It does no work of its own: transport
 * failures go to handleFailure and each HTTP reply to handleResponse, which choose onSuccess or
 * onError.
 */
package com.ixdelin.mobile.module.account.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddBankCardCallback implements Callback<ResponseBody> {
    final AccountRepository api;
    /**
     * Raw ApiCallback, so no generic check ties it to ResponseBody.
     */
    final ApiCallback callback;

    AddBankCardCallback(AccountRepository api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        api.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        api.handleResponse(response, callback);
    }
}
