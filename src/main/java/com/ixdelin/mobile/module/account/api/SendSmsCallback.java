/*
 * Shows a short toast for each outcome of one Retrofit call, then hands that outcome to
 * AccountRepository with the stored ApiCallback: errors go to handleFailure and responses to
 * handleResponse.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.common.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
class SendSmsCallback implements Callback<okhttp3.ResponseBody> {
    final AccountRepository owner;
    final ApiCallback callback;

    SendSmsCallback(AccountRepository owner, ApiCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        ToastUtils.show("fail");
        owner.handleFailure(t, callback);
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        // isSuccessful holds only for 2xx statuses, so a 404 toasts fail yet still reaches
        // handleResponse.
        ToastUtils.show(response.isSuccessful() ? "success" : "fail");
        owner.handleResponse(response, callback);
    }
}
