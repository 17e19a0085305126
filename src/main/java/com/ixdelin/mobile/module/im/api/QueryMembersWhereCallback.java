/*
 * Retrofit callback for member queries built from a caller-supplied filter; each outcome goes to
 * ImRepository, which chooses between onSuccess and onFailure on the wrapped ApiCallback.
 */
package com.ixdelin.mobile.module.im.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.models.Member;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QueryMembersWhereCallback implements Callback<MaxResponse<Member>> {

    final ImRepository repository;
    /**
     * Raw field; ImRepository only builds this class from an ApiCallback<MaxResponse<Member>>.
     */
    final ApiCallback callback;

    QueryMembersWhereCallback(ImRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Member>> call, Throwable t) {
        repository.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Member>> call, Response<MaxResponse<Member>> response) {
        repository.handleResponse(response, callback);
    }
}
