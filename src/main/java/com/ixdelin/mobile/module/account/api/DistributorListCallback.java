/*
 * Connects a Retrofit request for a distributor list to an ApiCallback, routing network or
 * conversion failures to AccountRepository.handleFailure and each received HTTP response to
 * handleResponse; unlike the MaxResponse adapters, the body type here is the list model itself.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.DistributorList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class DistributorListCallback implements Callback<DistributorList> {
    final AccountRepository owner;
    final ApiCallback callback;

    DistributorListCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<DistributorList> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<DistributorList> call, Response<DistributorList> response) {
        owner.handleResponse(response, callback);
    }
}
