/*
 * Retrofit callback made by AccountRepository.getServiceProgressList. The parsed MaxResponse of
 * SaleServiceProgress is passed through handleResponse, so a caller gets onSuccess only for a
 * successful status with a non-null body, and onError otherwise.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.models.MaxResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ServiceProgressCallback implements Callback<MaxResponse<SaleServiceProgress>> {
    final AccountRepository api;
    /**
     * Raw ApiCallback, so its type parameter is not checked against MaxResponse.
     */
    final ApiCallback callback;

    ServiceProgressCallback(AccountRepository api, ApiCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<SaleServiceProgress>> call, Throwable t) {
        // Network or conversion failures end here and reach the caller as onError.
        api.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<MaxResponse<SaleServiceProgress>> call, Response<MaxResponse<SaleServiceProgress>> response) {
        api.handleResponse(response, callback);
    }
}
