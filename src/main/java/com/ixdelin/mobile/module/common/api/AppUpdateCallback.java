/*
 * Hands the latest-version reply for a platform to ApiCallback through CommonApiManager's shared
 * handling.
 */
package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.models.AppUpdateBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppUpdateCallback implements Callback<AppUpdateBean> {

    final CommonApiManager client;

    /**
     * Declared without a type argument, so it is passed to the generic handlers unchecked.
     */
    final ApiCallback callback;

    AppUpdateCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AppUpdateBean> call, Response<AppUpdateBean> response) {
        // A non-2xx reply is logged with its code and error body before onFailure.
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<AppUpdateBean> call, Throwable t) {
        client.handleFailure(t, callback);
    }
}
