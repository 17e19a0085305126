/*
 * Adapts a Retrofit callback for the customer-service list request to a ResultListener. Network
 * failures and HTTP responses both go to the shared SupportApiClient, which chooses onSuccess or
 * onError.
 */
package com.ixdelin.mobile.module.support.api;

import com.ixdelin.mobile.module.support.models.CustomerServiceList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomerServiceListCallback implements Callback<CustomerServiceList> {
    final SupportApiClient owner;
    final ResultListener callback;

    CustomerServiceListCallback(SupportApiClient owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<CustomerServiceList> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<CustomerServiceList> call, Response<CustomerServiceList> response) {
        // A non-2xx status or a null body also ends in onError, not only a network failure.
        owner.handleResponse(response, callback);
    }
}
