/*
 * Adapts a Retrofit callback for the member query to a ResultListener. Failures and responses are
 * both routed through SupportApiClient, so a MaxResponse of Member reaches onSuccess only when the
 * status is 2xx and the body is non-null.
 */
package com.ixdelin.mobile.module.support.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.support.models.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MemberListCallback implements Callback<MaxResponse<Member>> {
    final SupportApiClient owner;
    final ResultListener callback;

    MemberListCallback(SupportApiClient owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Member>> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Member>> call, Response<MaxResponse<Member>> response) {
        owner.handleResponse(response, callback);
    }
}
