/*
 * Receives the relation lookup's reply and lets ImRepository settle it: on success the caller gets
 * the MaxResponse<Relation>, and otherwise onFailure receives either the transport error or a
 * Throwable describing the code and the error body.
 */
package com.ixdelin.mobile.module.im.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.models.Relation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RelationRequestCallback implements Callback<MaxResponse<Relation>> {

    final ImRepository repository;
    final ApiCallback callback;

    RelationRequestCallback(ImRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Relation>> call, Throwable t) {
        repository.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<Relation>> call, Response<MaxResponse<Relation>> response) {
        repository.handleResponse(response, callback);
    }
}
