/*
 * Retrofit description of the tracking lookup: one GET to query, sending the carrier code as type
 * and the tracking number as postid.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.order.models.ExpressInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpressApi {

    @GET("query")
    Call<ExpressInfo> queryExpress(@Query("type") String com, @Query("postid") String no);
}
