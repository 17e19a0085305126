/*
 * Retrofit callback made by AccountRepository.getUserBankCards. The parsed MaxResponse of
 * BankCardInfo is not inspected here; handleResponse passes the body to onSuccess only when the
 * status is successful and the body is non-null.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BankCardsCallback implements Callback<MaxResponse<BankCardInfo>> {
    final AccountRepository api;
    final ApiCallback callback;

    BankCardsCallback(AccountRepository api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<BankCardInfo>> call, Throwable t) {
        // Network or parsing failures arrive here and become onError.
        api.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<BankCardInfo>> call, Response<MaxResponse<BankCardInfo>> response) {
        api.handleResponse(response, callback);
    }
}
