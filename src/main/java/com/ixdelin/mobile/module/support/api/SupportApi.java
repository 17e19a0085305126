/*
 * Declares the Retrofit endpoints of the support module: uploading an icon, paging the
 * customer-service list, fetching one customer service, opening a chat session and querying
 * members for a user. Each method only builds a Call, and SupportApiClient enqueues it.
 */
package com.ixdelin.mobile.module.support.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.support.models.ChatRecord;
import com.ixdelin.mobile.module.support.models.CustomerService;
import com.ixdelin.mobile.module.support.models.CustomerServiceList;
import com.ixdelin.mobile.module.support.models.Member;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SupportApi {
    /**
     * The content type is fixed to image/png, and the request body goes to files/icon.png as
     * given.
     */
    @Headers({"Content-type: image/png"})
    @PUT("files/icon.png")
    Call<ResponseBody> uploadIcon(@Body RequestBody file);

    @GET("help/cu_service_new")
    Call<CustomerServiceList> getCustomerServiceList(@Query("skip") int skip, @Query("limit") int limit, @Query("order") String order);

    @GET("help/cu_service_new/{customerServiceId}")
    Call<CustomerService> getCustomerService(@Path("customerServiceId") String customerServiceId);

    @POST("help/cu_service_new/chatsRecord")
    Call<ResponseBody> openSession(@Body ChatRecord chatRecord);

    /**
     * Retrofit sends where as is because encoded is true, so the caller must percent-encode it.
     * fetchMembers does this with Uri.encode.
     */
    @GET("mems/{userId}/queryForOther")
    Call<MaxResponse<Member>> queryMembers(@Path("userId") String userId, @Query(value = "where", encoded = true) String where, @Query("skip") int skip, @Query("limit") int limit);
}
