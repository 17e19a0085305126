/*
 * Bridges Retrofit's callback for a balance-detail request, whose body is wrapped in MaxResponse,
 * to an ApiCallback by handing each outcome to the owning AccountRepository, which holds the
 * handling for transport failures and received responses.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.BalanceDetail;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class BalanceDetailCallback implements Callback<MaxResponse<BalanceDetail>> {
    final AccountRepository owner;
    final ApiCallback callback;

    BalanceDetailCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<BalanceDetail>> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<BalanceDetail>> call, Response<MaxResponse<BalanceDetail>> response) {
        // Retrofit calls this for every HTTP reply, including error statuses, so the repository
        // must tell success from failure.
        owner.handleResponse(response, callback);
    }
}
