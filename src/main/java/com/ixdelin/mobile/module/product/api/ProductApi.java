/*
 * Declares the Retrofit endpoints of the product module: categories, products, banners, orders,
 * member login and SMS, icon upload, freight, comments, favorites and tags. Paths are relative and
 * resolve against the base URL of the Retrofit instance that CommonApplication.getService returns.
 * Every where query is marked encoded, so Retrofit sends it as given and the caller must
 * percent-encode it first, as ProductApiManager does with Uri.encode. Calls typed with a model
 * class go through the instance's converter. ResponseBody calls hand the raw body back for the
 * caller to read.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.FavorAddResponse;
import com.ixdelin.mobile.module.common.models.FavorList;
import com.ixdelin.mobile.module.common.models.FavorPost;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.BannerResponse;
import com.ixdelin.mobile.module.product.models.Comment;
import com.ixdelin.mobile.module.product.models.Freight;
import com.ixdelin.mobile.module.product.models.FreightPost;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductTag;
import com.ixdelin.mobile.module.product.models.ProductType;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.List;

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

/**
 * Retrofit creates the implementation. Each method returns a Call that can be executed or enqueued
 * once.
 */
public interface ProductApi {

    //获取所有分类列表
    @GET("category/client/all")
    Call<MaxResponse<ProductType>> getAllCategoryList(@Query("skip") int skip, @Query("limit") int limit,
                                                      @Query(value = "where", encoded = true) String where,
                                                      @Query("order") String order);

    //获取分类列表
    @GET("category/client")
    Call<MaxResponse<ProductType>> getCategoryList(@Query("skip") int skip, @Query("limit") int limit,
                                                   @Query(value = "where", encoded = true) String where,
                                                   @Query("order") String order);

    //获取二级分类列表
    @GET("category/{id}/secondary")
    Call<MaxResponse<SecondCategory>> getSecondCategoryList(@Path("id") int categoryId,
                                                            @Query(value = "where", encoded = true) String where,
                                                            @Query("skip") int skip, @Query("limit") int limit,
                                                            @Query("productNum") int productNum,
                                                            @Query("order") String order);

    /**
     * Products of one category, with the id as a path segment. A null where from the caller is
     * left out of the query.
     */
    @GET("category/{categoryId}/products/client")
    Call<MaxResponse<Product>> getProductListByCategoryId(@Path("categoryId") int categoryId,
                                                          @Query(value = "where", encoded = true) String where,
                                                          @Query("skip") int skip, @Query("limit") int limit,
                                                          @Query("order") String order);

    /**
     * Paged product list. It shares its path with searchProductList, while the one-argument
     * overload below hits products without paging.
     */
    @GET("products/client")
    Call<MaxResponse<Product>> getProductList(@Query(value = "where", encoded = true) String where,
                                              @Query("skip") int skip, @Query("limit") int limit,
                                              @Query("order") String order);

    //按条件获取商品列表
    @GET("products")
    Call<MaxResponse<Product>> getProductList(@Query(value = "where", encoded = true) String where);

    //获取搜索商品列表
    @GET("products/client")
    Call<MaxResponse<Product>> searchProductList(@Query(value = "where", encoded = true) String where,
                                                 @Query("skip") int skip, @Query("limit") int limit,
                                                 @Query("order") String order);

    /**
     * Looks up one product by id. The body converts straight to Product rather than to a
     * MaxResponse page.
     */
    @GET("products/{productId}")
    Call<Product> getProduct(@Path("productId") String productId);

    //获取banner信息
    @GET("products/category/client")
    Call<BannerResponse> getBanner(@Query(value = "where", encoded = true) String where,
                                   @Query("skip") int skip, @Query("limit") int limit,
                                   @Query("order") String order);

    /**
     * Creates an order for member memid. The Order is converted into the request body, and the
     * created order comes back.
     */
    @POST("mems/{memid}/orders")
    Call<Order> postOrder(@Path("memid") String memid, @Body Order order);

    /**
     * Fetches one order of one member, with both ids as path segments.
     */
    @GET("mems/{memid}/orders/{orderId}")
    Call<Order> getOrder(@Path("memid") String memid, @Path("orderId") String orderId);

    /**
     * Sets an order's status by putting the int in the last path segment. For example, status 2
     * gives mems/{memid}/orders/{orderId}/2. The reply is read raw.
     */
    @PUT("mems/{memid}/orders/{orderId}/{status}")
    Call<ResponseBody> updateOrderStatus(@Path("memid") String memid, @Path("orderId") String orderId,
                                         @Path("status") int status);

    /**
     * Deletes an order. Since the body stays raw, success is judged only by the HTTP status.
     */
    @DELETE("mems/{memid}/orders/{orderId}")
    Call<ResponseBody> delOrder(@Path("memid") String memid, @Path("orderId") String orderId);

    /**
     * The body is a prebuilt RequestBody, so no converter runs. The manager sends a JSON object
     * holding the phone number.
     */
    @POST("mems/sendSms")
    Call<ResponseBody> sendSms(@Body RequestBody params);

    /**
     * Login or registration without a member id. verifyAnonymous below takes the same kind of body
     * for an existing member id.
     */
    @POST("mems")
    Call<ResponseBody> registerOrLogin(@Body RequestBody params);

    @POST("mems/{memberId}/verifyAnonymous")
    Call<ResponseBody> verifyAnonymous(@Path("memberId") String memberId, @Body RequestBody params);

    /**
     * Uploads to a fixed file name with a fixed Content-type header, whatever bytes the body
     * carries.
     */
    @PUT("files/icon.png")
    @Headers("Content-type: image/png")
    Call<ResponseBody> uploadIcon(@Body RequestBody file);

    /**
     * Freight template looked up by object id.
     */
    @GET("freight/template/{objectId}")
    Call<Freight> getFreightTemplate(@Path("objectId") String objectId);

    /**
     * Fee calculation. The FreightPost goes through the converter, and the fee comes back as a raw
     * body.
     */
    @POST("freight/template/calc_fee")
    Call<ResponseBody> calcFee(@Body FreightPost freightPost);

    /**
     * Paged comments of one product. The manager's where filter carries type and status.
     */
    @GET("products/{id}/comment")
    Call<MaxResponse<Comment>> getCommentList(@Path("id") String productId, @Query(value = "where", encoded = true) String where,
                                              @Query("skip") int skip, @Query("limit") int limit, @Query("order") String order);

    /**
     * Comment count for one type. The type is a path segment, and the count is left in the raw
     * body.
     */
    @GET("products/{id}/comment/{type}")
    Call<ResponseBody> getCommentNum(@Path("id") String productId, @Path("type") int type);

    /**
     * Posts several comments in one request as a list body.
     */
    @POST("products/comment")
    Call<ResponseBody> postComment(@Body List<Comment> commentPost);

    /**
     * The body comes first and memid second, the reverse of ProductApiManager.addFavor. Retrofit
     * binds by annotation, not by position.
     */
    @POST("mems/{memid}/favor")
    Call<FavorAddResponse> addFavor(@Body FavorPost favorPost, @Path("memid") String memid);

    //获取收藏列表
    @GET("mems/{memid}/favor")
    Call<FavorList> getFavors(@Path("memid") String memid, @Query(value = "where", encoded = true) String where);

    /**
     * Removes one favorite, with the product id as the last path segment.
     */
    @DELETE("mems/{memid}/favor/{productid}")
    Call<ResponseBody> deleteFavor(@Path("memid") String memid, @Path("productid") String prodId);

    /**
     * Paged tag list with no filter or order.
     */
    @GET("products/tags")
    Call<MaxResponse<ProductTag>> getProductTag(@Query("skip") int skip, @Query("limit") int limit);

    //通过标签获取商品
    @GET("products/client/get/tag/multi")
    Call<MaxResponse<Product>> getProductsByTag(@Query(value = "where", encoded = true) String where, @Query("skip") int skip,
                                                @Query("limit") int limit, @Query("tagNames") String tagNames, @Query("order") String order);

    /**
     * Batch form of addFavor: the whole list goes in one body.
     */
    @POST("mems/{memid}/favor/batch")
    Call<FavorAddResponse> addFavors(@Body List<FavorPost> favorPost, @Path("memid") String memid);
}
