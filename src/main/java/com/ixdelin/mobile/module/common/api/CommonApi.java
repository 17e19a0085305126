/*
 * Declares the REST endpoints the common module calls as Retrofit calls: reads of the integral
 * balance, domain, latest app version and addresses, plus address create, update and delete, a
 * member query and a member update.
 */
package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.models.AddressList;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;
import com.ixdelin.mobile.module.common.models.Domain;
import com.ixdelin.mobile.module.common.models.Integral;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApi {
    /**
     * Paths are relative, so each resolves against the base URL of the Retrofit instance that
     * builds this interface.
     */
    @GET("settings/getIntegralBalance")
    Call<Integral> getIntegral();

    @GET("mems/{memberId}/addresses")
    Call<AddressList> getAddressList(@Path("memberId") String memberId);

    /**
     * Write calls return ResponseBody, so the reply is handed over unparsed.
     */
    @POST("mems/{memberId}/addresses")
    Call<ResponseBody> postAddress(@Path("memberId") String memberId, @Body RequestBody body);

    /**
     * With encoded = true Retrofit puts the where value into the query string unchanged, so the
     * caller must percent-encode it first; skip and limit are sent as plain numbers.
     */
    @GET("mems/{userId}/queryForOther")
    Call<ResponseBody> queryMember(@Path("userId") String userId, @Query(value = "where", encoded = true) String where, @Query("skip") int skip, @Query("limit") int limit);

    @DELETE("mems/{memberId}/addresses/{addressId}")
    Call<ResponseBody> deleteAddress(@Path("memberId") String memberId, @Path("addressId") String addressId);

    @GET("settings/domain")
    Call<Domain> getDomain();

    @GET("apps/{platform}/getLastVersion")
    Call<AppUpdateBean> getAppLastVersion(@Path("platform") String platform);

    @PUT("mems/{memberId}/addresses/{addressId}")
    Call<ResponseBody> updateAddress(@Path("memberId") String memberId, @Path("addressId") String addressId, @Body RequestBody body);

    @GET("mems/{id}/addresses/{addrId}")
    Call<Address> getAddress(@Path("id") String userId, @Path("addrId") String addressId);

    @PUT("mems/{memberId}")
    Call<ResponseBody> updateUser(@Path("memberId") String memberId, @Body RequestBody body);
}
