/*
 * Passes the outcome of a request whose MaxResponse wrapper holds an untyped Object payload to
 * AccountRepository, along with the caller's ApiCallback, so the repository handles both the
 * failure path and the response path.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class MaxResponseObjectCallback implements Callback<MaxResponse<Object>> {
    final AccountRepository owner;
    // Held as a raw type so any ApiCallback fits regardless of its type argument; this is why the
    // warnings are suppressed.
    final ApiCallback callback;

    MaxResponseObjectCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Object>> call, Throwable t) {
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Object>> call, Response<MaxResponse<Object>> response) {
        owner.handleResponse(response, callback);
    }
}
