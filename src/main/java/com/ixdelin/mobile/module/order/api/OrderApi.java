/*
 * Retrofit description of the member order endpoints. Every path is relative to the base URL of
 * the Retrofit instance that creates this interface, and the member id is a path segment on every
 * call except postComment.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.Comment;
import com.ixdelin.mobile.module.order.models.Order;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderApi {

    /**
     * Paged list: skip and limit go out as query values, and where is marked encoded, so Retrofit
     * sends it exactly as given and the caller must escape it.
     */
    @GET("mems/{memid}/orders")
    Call<MaxResponse<Order>> getOrderList(@Path("memid") String memberId,
                                          @Query("skip") int skip,
                                          @Query("limit") int limit,
                                          @Query("order") String sort,
                                          @Query(value = "where", encoded = true) String status);

    @GET("mems/{memid}/orders/{orderId}")
    Call<Order> getOrder(@Path("memid") String memberId,
                         @Path("orderId") String orderId);

    /**
     * The new status is an integer path segment; for example member m1, order a7 and status 3 give
     * PUT mems/m1/orders/a7/3.
     */
    @PUT("mems/{memid}/orders/{orderId}/{status}")
    Call<ResponseBody> updateOrderStatus(@Path("memid") String memberId,
                                         @Path("orderId") String orderId,
                                         @Path("status") int status);

    /**
     * The comment list is serialised as the request body by the converter of the Retrofit instance
     * that builds this interface.
     */
    @POST("products/comment")
    Call<ResponseBody> postComment(@Body List<Comment> comment);

    @DELETE("mems/{memid}/orders/{orderId}")
    Call<ResponseBody> delOrder(@Path("memid") String memberId,
                                @Path("orderId") String orderId);
}
