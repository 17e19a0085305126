/*
 * Builds dimension maps for home-page, sign-up, order, per-product order, product and category
 * events and sends each map to MLAnalytics under a fixed event name. logHomePageView is the only
 * method that calls MLAnalytics directly: it sets userId itself and adds a channel value read from
 * the app's metadata. logPayOrderDetail and logPayProductCategory share one builder,
 * logOrderDetailEvent, and differ only in the event name. logEvent changes the map it is given in
 * place, so a caller's map gains userId and has its ids turned into strings.
 */
package com.ixdelin.mobile.module.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.dalvomex.MLAnalytics;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that send MLAnalytics events with a map of dimensions. Most go through logEvent,
 * which adds userId and turns ids into strings.
 */
public class AnalyticsLogger {

    /**
     * Sets userId the same way logEvent does, but sends the map itself, so no orderId or productId
     * conversion happens here.
     */
    public static void logHomePageView(Context context) {
        Map<String, Object> dimens = new HashMap<>();
        String accountId = AccountManager.getInstance().getAccountId(context);
        // A missing account still sends the key, with an empty string as its value.
        dimens.put("userId", accountId == null ? "" : accountId);
        Bundle bundle = context.getApplicationInfo().metaData;
        String channel = "";
        // The application metadata bundle can be null, and the key can be absent, so both are
        // checked and the channel falls back to an empty string.
        if (bundle != null && bundle.containsKey("ml_channel")) {
            // The two-argument getString also returns the default when the stored value is null.
            channel = bundle.getString("ml_channel", "");
        }
        dimens.put("channel", channel);

        MLAnalytics.logEvent("ViewHomePage", dimens);
    }

    /**
     * 用户注册
     *
     * @param context
     * @param userPhone
     */
    public static void logSignUp(Context context, String userPhone) {
        // The phone number goes under "tel"; logEvent then adds userId beside it.
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("tel", userPhone);
        logEvent(context, "SignUp", dimens);
    }

    /**
     * Uses the same product keys as logOrderDetailEvent but builds its own map, because it has no
     * allowance type and adds the cancel reason and timing. The int productId reaches MLAnalytics
     * as a string, for example 42 becomes "42", while the amounts stay boxed as Long.
     */
    public static void logCancelOrderDetail(Context context, String orderNo, int productId, String productName,
                                            String productType, long productUnitPrice, int productAmount, long productTotalAmount,
                                            long allowanceAmount, long actualPaymentAmount, int paymentType, String cancelReason, String cancelType) {
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("orderId", orderNo);
        dimens.put("productId", productId);
        dimens.put("productName", productName);
        dimens.put("productType", productType);
        dimens.put("productUnitPrice", productUnitPrice);
        dimens.put("productAmount", productAmount);
        dimens.put("productTotalPrice", productTotalAmount);
        dimens.put("productAllowanceAmount", allowanceAmount);
        dimens.put("productPaymentAmount", actualPaymentAmount);
        dimens.put("paymentMethod", paymentType);
        dimens.put("cancelReason", cancelReason);
        // cancelType is sent under the key "cancelTiming".
        dimens.put("cancelTiming", cancelType);

        logEvent(context, "CancelOrderDetail", dimens);
    }

    public static void logPayOrderDetail(Context context, String orderNo, int productId, String productName,
                                         String productType, long productUnitPrice, int productAmount, long productTotalPrice,
                                         long allowanceAmount, String allowanceType, long actualPaymentAmount, int paymentType) {
        // Same dimensions as logPayProductCategory; only the event name differs.
        logOrderDetailEvent("PayOrderDetail", context, orderNo, productId,
                productName, productType, productUnitPrice, productAmount, productTotalPrice,
                allowanceAmount, allowanceType, actualPaymentAmount, paymentType);
    }

    /**
     * 提交订单
     *
     * @param context
     * @param orderNo
     * @param orderTotalAmount
     * @param shipAmount
     */
    public static void logSubmitOrder(Context context, String orderNo, long orderTotalAmount,
                                      int shipAmount) {
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("orderId", orderNo);
        // Amounts keep their numeric types: the total is boxed as Long and the shipping price as
        // Integer. Only orderId is turned into a string later.
        dimens.put("orderTotalPrice", orderTotalAmount);
        dimens.put("shipPrice", shipAmount);

        logEvent(context, "SubmitOrder", dimens);
    }

    /**
     * 取消订单
     *
     * @param context
     * @param orderNo
     * @param orderTotalAmount
     * @param shipAmount
     * @param allowanceAmount
     * @param actualPaymentAmount
     * @param paymentType
     * @param cancelReason
     * @param cancelType
     */
    public static void logCancelOrder(Context context, String orderNo, long orderTotalAmount,
                                      int shipAmount, long allowanceAmount, long actualPaymentAmount, int paymentType,
                                      String cancelReason, String cancelType) {
        // This is the order-level cancel event; logCancelOrderDetail sends the matching
        // per-product event.
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("orderId", orderNo);
        dimens.put("orderTotalPrice", orderTotalAmount);
        dimens.put("shipPrice", shipAmount);
        dimens.put("allowanceAmount", allowanceAmount);
        dimens.put("paymentAmount", actualPaymentAmount);
        dimens.put("paymentMethod", paymentType);
        dimens.put("cancelReason", cancelReason);
        dimens.put("cancelTiming", cancelType);

        logEvent(context, "CancelOrder", dimens);
    }

    /**
     * 支付订单
     *
     * @param context
     * @param orderNo
     * @param orderTotalAmount
     * @param shipAmount
     * @param allowanceAmount
     * @param allowanceType
     * @param actualPaymentAmount
     * @param paymentType
     */
    public static void logPayOrder(Context context, String orderNo, long orderTotalAmount,
                                   int shipAmount, long allowanceAmount, String allowanceType, long actualPaymentAmount,
                                   int paymentType) {
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("orderId", orderNo);
        dimens.put("orderTotalPrice", orderTotalAmount);
        dimens.put("shipPrice", shipAmount);
        dimens.put("allowanceAmount", allowanceAmount);
        // allowanceType is the only field that logCancelOrder does not send.
        dimens.put("allowanceType", allowanceType);
        dimens.put("paymentAmount", actualPaymentAmount);
        dimens.put("paymentMethod", paymentType);

        logEvent(context, "PayOrder", dimens);
    }

    /**
     * 提交订单详情
     *  @param context
     * @param orderNo
     * @param productId
     * @param productName
     * @param productType
     * @param productUnitPrice
     * @param productAmount
     * @param productTotalPrice
     */
    public static void logSubmitOrderDetail(Context context, String orderNo, Object productId,
                                            String productName, String productType, long productUnitPrice, int productAmount,
                                            long productTotalPrice) {
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("orderId", orderNo);
        // productId is typed Object, so callers may pass any id type; logEvent turns it into text,
        // for example a Long 1001 becomes "1001". A null id stays in the map as a null value.
        dimens.put("productId", productId);
        dimens.put("productName", productName);
        dimens.put("productUnitPrice", productUnitPrice);
        dimens.put("productAmount", productAmount);
        dimens.put("productTotalPrice", productTotalPrice);
        dimens.put("productType", productType);

        logEvent(context, "SubmitOrderDetail", dimens);
    }

    /**
     * 商品查看
     * @param context
     * @param productId
     */
    private static void logViewProduct(Context context, String productId, String productName, String productType) {
        // Reached only through logViewProductList.
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("productId", productId);
        dimens.put("productName", productName);
        dimens.put("productType", productType);

        logEvent(context, "ViewProduct", dimens);
    }

    /**
     * 商品查看
     *
     * @param context
     * @param productId
     * @param productName
     * @param productType
     */
    public static void logViewProductList(Context context, String productId, String productName, List<String> productType) {
        if (productType != null) {
            // Only the first type in the list is sent, for example ["food", "drink"] gives "food".
            // An empty list sends an empty string.
            logViewProduct(context, productId, productName, productType.size() > 0 ? productType.get(0) : "");
        } else {
            // A null list is treated the same as an empty one.
            logViewProduct(context, productId, productName, "");
        }
    }

    /**
     * 商品分类查看页面
     *
     * @param context
     * @param categoryId
     * @param categoryName
     * @param isRecommend
     * @param isBanner
     * @param seq
     */
    public static void logViewProductCategory(Context context, String categoryId, String categoryName,
                                              boolean isRecommend, boolean isBanner, int seq) {
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("categoryId", categoryId);
        dimens.put("categoryName", categoryName);
        // The flags are sent as Boolean values and seq as an Integer.
        dimens.put("recommend", isRecommend);
        dimens.put("banner", isBanner);
        dimens.put("seq", seq);

        logEvent(context, "ViewProductCategory", dimens);
    }

    /**
     * 根据事件名字记录事件
     * 记录事件的基础信息，包括用户名
     *
     * @param context
     * @param eventName
     */
    public static void logEvent(Context context, String eventName, Map<String, Object> dimens) {
        // The map must accept put calls, because userId is always written and the ids may be
        // replaced. Any userId the caller set is overwritten.
        String accountId = AccountManager.getInstance().getAccountId(context);
        dimens.put("userId", accountId == null ? "" : accountId);
        //订单号和商品Id使用String类型
        if (dimens.get("orderId") != null) {
            // String.valueOf turns any id object into its text, for example the Integer 7 becomes
            // "7"; a value that is already a string stays the same.
            dimens.put("orderId", String.valueOf(dimens.get("orderId")));
        }
        if (dimens.get("productId") != null) {
            dimens.put("productId", String.valueOf(dimens.get("productId")));
        }
        // Sends the map only after userId and the id conversions have been applied.
        MLAnalytics.logEvent(eventName, dimens);
    }

    /**
     * Shared by the pay-detail events; it adds productAllowanceType and leaves out the cancel
     * fields that logCancelOrderDetail sends.
     */
    public static void logOrderDetailEvent(String eventName, Context context, String orderNo, int productId, String productName, String productType, long productUnitPrice, int productAmount, long productTotalPrice,
                                           long allowanceAmount, String allowanceType, long actualPaymentAmount, int paymentType) {
        Map<String, Object> dimens = new HashMap<>();
        dimens.put("orderId", orderNo);
        dimens.put("productId", productId);
        dimens.put("productName", productName);
        dimens.put("productType", productType);
        dimens.put("productUnitPrice", productUnitPrice);
        dimens.put("productAmount", productAmount);
        dimens.put("productTotalPrice", productTotalPrice);
        dimens.put("productAllowanceAmount", allowanceAmount);
        dimens.put("productAllowanceType", allowanceType);
        dimens.put("productPaymentAmount", actualPaymentAmount);
        dimens.put("paymentMethod", paymentType);

        logEvent(context, eventName, dimens);
    }

    public static void logPayProductCategory(Context context, String orderNo, int productId, String productName,
                                             String productType, long productUnitPrice, int productAmount, long productTotalPrice,
                                             long allowanceAmount, String allowanceType, long actualPaymentAmount, int paymentType) {
        // Same map as logPayOrderDetail, sent under "PayProductCategory".
        logOrderDetailEvent("PayProductCategory", context, orderNo, productId,
                productName, productType, productUnitPrice, productAmount, productTotalPrice,
                allowanceAmount, allowanceType, actualPaymentAmount, paymentType);
    }
}
