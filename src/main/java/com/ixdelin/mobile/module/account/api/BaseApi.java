/*
 * Turns every account call's outcome into exactly one ApiCallback call: onSuccess with the body,
 * or onError with a Throwable.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.common.util.ToastUtils;

import retrofit2.Response;

public class BaseApi {

    public <T> void handleFailure(Throwable t, ApiCallback<T> callback) {
        ToastUtils.log("response failure : " + t.getMessage());
        callback.onError(t);
    }

    public <T> void handleResponse(Response<T> response, ApiCallback<T> callback) {
        // A successful status with a null body, such as a 204 that Retrofit leaves empty, still
        // goes to onError.
        if(response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        }
        else {
            String error = "";
            try {
                // If reading the error body throws, error stays empty, and onError still runs.
                error = " error code : " + response.code() + " error body : " + (response.errorBody() == null ? null : response.errorBody().string()) + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.log(error);
            // The Throwable's message is the logged error text.
            callback.onError(new Throwable(error));
        }
    }
}
