/*
 * Retrofit description of the account module's backend endpoints. Each method only builds a Call,
 * and nothing is sent until the caller executes or enqueues it. Paths are relative, so they
 * resolve against the base URL the Retrofit instance was built with. Most calls return the raw
 * ResponseBody for the caller to parse, while list queries are typed as MaxResponse, FavorList,
 * ReserveOrderList or DistributorList and depend on the configured converter to decode them. Paged
 * lists share a query shape of skip, limit, where and order.
 */
package com.ixdelin.mobile.module.account.api;

import com.ixdelin.mobile.module.account.models.BalanceDetail;
import com.ixdelin.mobile.module.account.models.Bank;
import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.account.models.DistributorList;
import com.ixdelin.mobile.module.account.models.Order;
import com.ixdelin.mobile.module.account.models.PointDetail;
import com.ixdelin.mobile.module.account.models.ReserveOrderList;
import com.ixdelin.mobile.module.account.models.SaleService;
import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.models.FavorList;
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

public interface AccountApi {

    /**
     * 查询版权标识是否显示
     */
    @GET("apps/plan/copyrightSign")
    Call<ResponseBody> checkCopyRightShow();

    /**
     * 登录注册验证
     */
    @POST("mems")
    Call<ResponseBody> registerOrLogin(@Body RequestBody requestBody);

    /**
     * 第三方登录验证
     */
    @POST("mems/thirdpartyLogin")
    Call<ResponseBody> thirdpartyLogin(@Body RequestBody requestBody);

    /**
     * 修改用户资料
     */
    @PUT("mems/{memberId}")
    Call<ResponseBody> updateUser(@Path("memberId") String memberId, @Body RequestBody requestBody);

    /**
     * 更新用户自定义属性
     */
    @PUT("mems/{memberId}/customAttr/update")
    Call<ResponseBody> updateUserCustomAttr(@Path("memberId") String memberId, @Body RequestBody requestBody);

    /**
     * 注册协议
     */
    @GET("mems/custom/register/protocol/{appId}")
    Call<ResponseBody> getRegisterAgreement(@Path("appId") String appId);

    /**
     * 提交申请
     */
    @POST("mems/{memberId}/apply")
    Call<ResponseBody> postApply(@Path("memberId") String memberId, @Body RequestBody requestBody);

    /**
     * 密码登录
     */
    @POST("mems/passwordLogin")
    Call<ResponseBody> loginWithPws(@Body RequestBody requestBody);

    /**
     * 验证并发送短信验证码
     */
    @POST("mems/validateAndSend")
    Call<ResponseBody> validateAndSend(@Body RequestBody requestBody);

    /**
     * 校验短信验证码
     */
    @POST("sms/verifySmsCode")
    Call<ResponseBody> checkSMSCode(@Body RequestBody requestBody);

    /**
     * 提交审核
     */
    @POST("audit")
    Call<ResponseBody> applyAccount(@Body RequestBody requestBody);

    /**
     * 查询签到状态
     */
    @POST("mems/{memberId}/checkSign")
    Call<ResponseBody> getCheckSign(@Path("memberId") String memberId);

    /**
     * 获取法律声明
     */
    @GET("apps/custom/law/{appId}")
    Call<ResponseBody> getStatement(@Path("appId") String appId);

    /**
     * 验证手机是否已被注册
     */
    @GET("mems/{memId}/queryForOther")
    Call<MaxResponse<Object>> checkPhoneExist(@Path("memId") String memId, @Query(value = "where", encoded = true) String where);

    /**
     * 获取手机验证码
     */
    @POST("mems/sendSms")
    Call<ResponseBody> sendSms(@Body RequestBody requestBody);

    /**
     * 重置密码
     */
    @POST("mems/resetPassword")
    Call<ResponseBody> resetPwd(@Body RequestBody requestBody);

    /**
     * 签到
     */
    @POST("mems/{memberId}/sign")
    Call<ResponseBody> sign(@Path("memberId") String memberId);

    /**
     * 余额明细
     */
    @GET("mems/{memberId}/budget")
    Call<MaxResponse<BalanceDetail>> getBalanceDetail(@Path("memberId") String memberId,
                                                      @Query("skip") int skip,
                                                      @Query("limit") int limit,
                                                      @Query(encoded = true, value = "where") String where,
                                                      @Query("order") String order);

    /**
     * 关注商品列表
     */
    @GET("mems/{memberId}/favor")
    Call<FavorList> getFavor(@Path("memberId") String memberId,
                             @Query("skip") int skip,
                             @Query("limit") int limit,
                             @Query(encoded = true, value = "where") String where,
                             @Query("order") String order);

    /**
     * 取消关注
     */
    @DELETE("mems/{memberId}/favor/{selfId}")
    Call<ResponseBody> deleteFavor(@Path("memberId") String memberId,
                                   @Path("selfId") String selfId);

    /**
     * 账号设置 - 修改注册手机号
     */
    @POST("mems/resetPhone")
    Call<ResponseBody> resetPhone(@Body RequestBody requestBody);

    /**
     * 预订订单列表
     */
    @GET("reserves/order")
    Call<ReserveOrderList> getReserveOrder(@Query("skip") int skip,
                                           @Query("limit") int limit,
                                           @Query(value = "where", encoded = true) String where,
                                           @Query("order") String order);

    /**
     * 用户等级积分兑换说明
     */
    @GET("settings/getIntegralDec")
    Call<ResponseBody> getIntegralDec();

    /**
     * 获取积分明细
     */
    @GET("mems/{memberId}/integral")
    Call<MaxResponse<PointDetail>> getIntegralDetail(@Path("memberId") String memberId,
                                                     @Query("skip") int skip,
                                                     @Query("limit") int limit,
                                                     @Query(encoded = true, value = "where") String where,
                                                     @Query("order") String order);

    /**
     * 我的售后_售后申请-提交
     */
    @POST("sale/createSaleService")
    Call<ResponseBody> postSaleService(@Body SaleService saleService);

    /**
     * 我的售后_售后申请-历史售后进度
     */
    @GET("sale/{memid}/saleService")
    Call<MaxResponse<SaleServiceProgress>> getServiceProgressList(@Path("memid") String userId,
                                                                  @Query("skip") int skip,
                                                                  @Query("limit") int limit,
                                                                  @Query("order") String order,
                                                                  @Query(value = "where", encoded = true) String where);

    /**
     * 更新订单状态
     */
    @PUT("mems/{memid}/orders/{orderId}/{status}")
    Call<ResponseBody> updateOrderStatus(@Path("memid") String memid,
                                         @Path("orderId") String orderId,
                                         @Path("status") int status);

    /**
     * 获取用户信息
     */
    @GET("mems/{memberId}")
    Call<ResponseBody> getUser(@Path("memberId") String memberId);

    /**
     * 验证游客身份
     */
    @POST("mems/{memberId}/verifyAnonymous")
    Call<ResponseBody> verifyAnonymous(@Path("memberId") String userId, @Body RequestBody requestBody);

    /**
     * 转货币接口。
     */
    @POST("mems/{memberId}/exchangeBalance")
    Call<ResponseBody> exchangeBalance(@Path("memberId") String userId, @Body RequestBody requestBody);

    /**
     * 获取兑换余额信息
     */
    @POST("mems/{memberId}/getExchangeBalance")
    Call<ResponseBody> getExchangeBalance(@Path("memberId") String userId);

    /**
     * 获取二维码
     */
    @GET("mems/{memberId}/generateQRCode")
    Call<ResponseBody> getCode(@Path("memberId") String memberId);

    /**
     * 添加银行卡
     */
    @POST("mems/{memid}/createMemberBank")
    Call<ResponseBody> addBankCard(@Path("memid") String memberId,
                                   @Body RequestBody body);

    /**
     * 删除银行卡
     */
    @DELETE("mems/{objectId}/deleteMemberBank")
    Call<ResponseBody> delBankCard(@Path("objectId") String bankId);

    /**
     * 我的银行卡信息
     */
    @GET("mems/{memid}/findMemberBank")
    Call<MaxResponse<BankCardInfo>> getUserBankCards(@Path("memid") String memberId);

    /**
     * 查询银行列表
     */
    @GET("mems/bankManage")
    Call<MaxResponse<Bank>> getBankList();

    /**
     * 我的售后-查询可申请售后的订单
     */
    @GET("sale/{memid}/getAfterServiceOrders")
    Call<MaxResponse<Order>> getOrderList(@Path("memid") String memberId,
                                          @Query("skip") int skip,
                                          @Query("limit") int limit,
                                          @Query("order") String order,
                                          @Query(value = "where", encoded = true) String where,
                                          @Query("condition") String condition);

    /**
     * 获取经销商信息
     */
    @GET("distributors")
    Call<DistributorList> getDistribution();

    /**
     * 修改用户头像
     */
    @Headers("Content-type: image/png")
    @PUT("files/icon.png")
    Call<ResponseBody> uploadIcon(@Body RequestBody imageBytes);

    /**
     * Takes the member id as the memid path segment and returns the raw body for the caller to
     * parse.
     */
    @GET("mems/{memid}/getDrawingInfo")
    Call<ResponseBody> getDrawingInfo(@Path("memid") String memId);
}
