/*
 * Retrofit description of the IM endpoints. It covers uploading an icon, querying members either
 * with a filter or with an ordering, reading, adding, inviting to and deleting relations, leaving
 * and creating groups, and updating a remark. Each method returns a Call that does nothing until
 * it is executed or enqueued.
 */
package com.ixdelin.mobile.module.im.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.models.AddRequest;
import com.ixdelin.mobile.module.im.models.GroupBody;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.models.PostRemark;
import com.ixdelin.mobile.module.im.models.Relation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ImApi {

    /**
     * Sends the raw request body with a fixed PNG content-type header.
     */
    @PUT("files/icon.png")
    @Headers("Content-type: image/png")
    Call<ResponseBody> uploadIcon(@Body RequestBody image);

    /**
     * where is marked encoded, so Retrofit inserts it as given; callers must percent-encode it
     * first, as ImRepository does with Uri.encode.
     */
    @GET("mems/{userId}/queryForOther")
    Call<MaxResponse<Member>> queryMembers(
            @Path("userId") String userId,
            @Query(encoded = true, value = "where") String where,
            @Query("skip") int skip,
            @Query("limit") int limit
    );

    /**
     * Overload without a filter that passes an order string alongside the skip and limit paging
     * values.
     */
    @GET("mems/{userId}/queryForOther")
    Call<MaxResponse<Member>> queryMembers(
            @Path("userId") String userId,
            @Query("skip") int skip,
            @Query("limit") int limit,
            @Query("order") String order
    );

    @GET("relation/{userId}")
    Call<MaxResponse<Relation>> getRelationRequest(
            @Path("userId") String userId
    );

    /**
     * Both ids travel as query parameters; the DELETE has no body.
     */
    @DELETE("relation")
    Call<ResponseBody> deleteRelation(
            @Query("userId") String userId,
            @Query("followerId") String followerId
    );

    @POST("relation/add")
    Call<ResponseBody> addRelation(@Body AddRequest request);

    @POST("relation/invitation")
    Call<ResponseBody> invitation(@Body AddRequest request);

    @DELETE("relation/exitGroup")
    Call<ResponseBody> exitGroup(
            @Query("userId") String userId,
            @Query("groupId") String groupId
    );

    /**
     * userId fills the path, and the group definition is sent as the serialized body.
     */
    @POST("IM/{userId}/addGroup")
    Call<ResponseBody> createGroup(
            @Path("userId") String userId,
            @Body GroupBody body
    );

    /**
     * The path segment is the member id; ImRepository passes its userId argument here.
     */
    @POST("mems/{memId}/updateRelation")
    Call<ResponseBody> updateRemark(
            @Path("memId") String memId,
            @Body PostRemark postRemark
    );
}
