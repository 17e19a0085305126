/*
 * Declares the Retrofit endpoints for account work: login and user lookup return the raw response
 * body, signing posts against a member id, and the app-status check is converted into AppStatus.
 */
package com.ixdelin.mobile.appmaker.api;

import com.ixdelin.mobile.appmaker.models.AppStatus;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountApi {

    /**
     * The JSON body is built by AccountClient.login.
     */
    @POST("mems")
    Call<ResponseBody> login(@Body RequestBody loginJson);

    @GET("mems/{memberId}")
    Call<ResponseBody> getUser(@Path("memberId") String id);

    @POST("mems/{memberId}/sign")
    Call<ResponseBody> sign(@Path("memberId") String id);

    @GET("paidService/appStatus")
    Call<AppStatus> checkAppStatus();

}
