/*
 * Retrofit callback made by AccountRepository.getBankList. It forwards to the repository's shared
 * handlers, so a successful reply with a null MaxResponse body still ends in onError, not
 * onSuccess.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.Bank;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BankListCallback implements Callback<MaxResponse<Bank>> {
    final AccountRepository api;
    final ApiCallback callback;

    BankListCallback(AccountRepository api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Bank>> call, Throwable t) {
        // The Throwable is passed on unchanged after logging.
        api.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Bank>> call, Response<MaxResponse<Bank>> response) {
        api.handleResponse(response, callback);
    }
}
