package com.ixdelin.mobile.module.im.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.models.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts the filtered member query to ApiCallback. A reply without a body is reported as failure,
 * never as a success carrying null.
 */
class QueryMembersWhereCallback implements Callback<MaxResponse<Member>> {

    final ImRepository outer;
    final ApiCallback callback;

    QueryMembersWhereCallback(ImRepository outer, ApiCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Member>> call, Throwable t) {
        outer.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Member>> call, Response<MaxResponse<Member>> response) {
        outer.handleResponse(response, callback);
    }
}
