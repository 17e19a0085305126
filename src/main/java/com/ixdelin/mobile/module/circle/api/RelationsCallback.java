/*
 * Routes the result of the relations request, already decoded into MaxResponse of Relation, back
 * to CircleApiClient. Responses go to handleResponse and failures to handleFailure, so the
 * listener gets either the parsed object or a Throwable describing the error.
 */
package com.ixdelin.mobile.module.circle.api;

import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RelationsCallback implements Callback<MaxResponse<Relation>> {

    final CircleApiClient client;
    /**
     * Raw type, so the listener is handed on unchecked. The caller's listener must accept
     * MaxResponse of Relation.
     */
    final ResultListener listener;

    RelationsCallback(CircleApiClient client, ResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<MaxResponse<Relation>> call, Response<MaxResponse<Relation>> response) {
        client.handleResponse(response, listener);
    }

    @Override
    public void onFailure(Call<MaxResponse<Relation>> call, Throwable t) {
        client.handleFailure(t, listener);
    }
}
