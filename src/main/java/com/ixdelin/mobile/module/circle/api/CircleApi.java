/*
 * Declares the Retrofit endpoints for the circle module: feeds, comments, follower relations,
 * remarks, profile updates and icon upload. Every method returns an unexecuted Call that
 * CircleApiClient enqueues, and each relative path resolves against the base URL of the Retrofit
 * instance that builds this interface. Most endpoints return a raw ResponseBody, which the caller
 * must read and parse. One endpoint returns a typed MaxResponse, so the Retrofit instance needs a
 * converter that can decode it.
 */
package com.ixdelin.mobile.module.circle.api;

import com.ixdelin.mobile.module.circle.models.PostRemark;
import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.common.models.MaxResponse;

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

public interface CircleApi {

    @GET("relation/getLatest")
    Call<ResponseBody> getGroundCircle(@Query("pageId") int pageId, @Query("sort") int sort, @Query("asc") boolean asc);

    @GET("relation/getCircle/{userId}")
    Call<ResponseBody> getFriendsCircle(@Path("userId") String userId, @Query("pageId") int pageId, @Query("sort") int sort, @Query("asc") boolean asc);

    /**
     * Sends both the viewer id and the target user id as query parameters, together with the
     * friend-circle flag.
     */
    @GET("relation/unread")
    Call<ResponseBody> getUnreadComment(@Query("userId") String userId, @Query("toUserId") String toUserId, @Query("friendCircle") boolean friendCircle);

    @GET("relation/commentAll")
    Call<ResponseBody> getCommentAll(@Query("userId") String userId, @Query("toUserId") String toUserId, @Query("pageId") int pageId);

    /**
     * PostRemark goes through the registered converter to become the request body.
     */
    @POST("mems/{memId}/updateRelation")
    Call<ResponseBody> updateRemark(@Path("memId") String memId, @Body PostRemark remark);

    /**
     * The typed return makes Retrofit decode the body itself, so callers get parsed relations
     * rather than bytes.
     */
    @GET("relation/followers/{userId}")
    Call<MaxResponse<Relation>> getRelations(@Path("userId") String userId, @Query("pageId") int pageId, @Query("sort") int sort, @Query("asc") boolean asc, @Query("paging") boolean paging);

    /**
     * With encoded set to true, tags is placed into the query string as given, without escaping.
     * Callers must encode reserved characters themselves.
     */
    @GET("relation/getCustom")
    Call<ResponseBody> getCustomCircle(@Query("pageId") int pageId, @Query("sort") int sort, @Query("asc") boolean asc, @Query(encoded = true, value = "tags") String tags);

    @PUT("mems/{memberId}")
    Call<ResponseBody> updateUser(@Path("memberId") String memberId, @Body RequestBody body);

    @Headers("Content-type: image/png")
    @PUT("files/icon.png")
    Call<ResponseBody> uploadIcon(@Body RequestBody file);

    @GET("relation/getShuoList/{userId}")
    Call<ResponseBody> getUserCircle(@Path("userId") String userId, @Query("pageId") int pageId, @Query("sort") int sort, @Query("asc") boolean asc);


    @GET("relation/getShuoshuo/{userId}/{shuoId}")
    Call<ResponseBody> getCircleDetailById(@Path("userId") String userId, @Path("shuoId") String shuoId, @Query("friendCircle") boolean friendCircle);

    /**
     * DELETE carries no body: both ids travel as query parameters.
     */
    @DELETE("relation")
    Call<ResponseBody> deleteRelation(@Query("userId") String userId, @Query("followerId") String followerId);

}
