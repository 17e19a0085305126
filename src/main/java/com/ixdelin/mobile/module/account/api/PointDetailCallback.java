/*
 * Turns Retrofit's result for a point-detail request, wrapped in MaxResponse, into calls on
 * AccountRepository, which receives the caller's ApiCallback with each outcome.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.PointDetail;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class PointDetailCallback implements Callback<MaxResponse<PointDetail>> {
    final AccountRepository owner;
    // Raw type lets an ApiCallback<PointDetail> pass through without matching generics against the
    // MaxResponse wrapper, hence the suppressed warnings.
    final ApiCallback callback;

    PointDetailCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<PointDetail>> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<PointDetail>> call, Response<MaxResponse<PointDetail>> response) {
        owner.handleResponse(response, callback);
    }
}
