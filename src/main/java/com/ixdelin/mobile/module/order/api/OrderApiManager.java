/*
 * Single entry point for the order endpoints. Each public method toasts its arguments, issues the
 * matching OrderApi call asynchronously and attaches a small Retrofit callback class. That class
 * routes the outcome back through handleResponse or handleFailure. Those two helpers turn Retrofit
 * results into an ApiCallback success or failure, so every order request reports errors the same
 * way.
 */
package com.ixdelin.mobile.module.order.api;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.models.Comment;
import com.ixdelin.mobile.module.order.models.Order;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OrderApiManager {

    /**
     * Built once in the constructor from CommonApplication, which must already be available when
     * getInstance is first called.
     */
    private OrderApi orderApi;

    private static OrderApiManager instance;

    private OrderApiManager() {
        this.orderApi = CommonApplication.getInstance().getService(OrderApi.class);
    }

    /**
     * Creates the manager on the first call and returns that same instance on every later call.
     */
    public static OrderApiManager getInstance() {
        if (instance == null) {
            instance = new OrderApiManager();
        }
        return instance;
    }

    <T> void handleFailure(Throwable t, ApiCallback<T> callback) {
        ToastUtils.show("response failure : " + t.getMessage());
        callback.onFailure(t);
    }

    <T> void handleResponse(Response<T> response, ApiCallback<T> callback) {
        // Success needs both a 2xx code and a non-null body, so a 2xx reply without a body, such
        // as a 204, is reported through onFailure.
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            String errorMessage = " error code : " + response.code();
            Throwable cause = null;
            // Example: a 404 whose error body is x produces " error code : 404 error body : x
            // response body : null". If reading the error body throws, errorMessage keeps the code
            // and onFailure receives a Throwable carrying that exception as its cause.
            try {
                errorMessage += " error body : "
                        + (response.errorBody() == null ? null : response.errorBody().string())
                        + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
                cause = e;
            }
            ToastUtils.show(errorMessage);
            callback.onFailure(new Throwable(errorMessage, cause));
        }
    }

    public void getOrderList(String memId,
                             int skip,
                             int limit,
                             String sort,
                             String where,
                             ApiCallback<MaxResponse<Order>> callback) {

        ToastUtils.show("getOrderList userId : " + memId);
        ToastUtils.show("getOrderList skip/limit : " + skip + "/" + limit);
        ToastUtils.show("getOrderList sort : " + sort);

        // The where filter is passed through untouched, because OrderApi sends it as already
        // encoded.
        orderApi.getOrderList(memId, skip, limit, sort, where).enqueue(
                new OrderListCallback(this, callback));
    }

    public void updateOrderStatus(String memId,
                                  String orderId,
                                  int status,
                                  ApiCallback<ResponseBody> callback) {
        ToastUtils.show("updateOrderStatus userId : " + memId);
        ToastUtils.show("updateOrderStatus orderId : " + orderId);
        ToastUtils.show("updateOrderStatus status : " + status);

        orderApi.updateOrderStatus(memId, orderId, status).enqueue(new OrderStatusUpdateCallback(
                this, callback));
    }

    public void getOrder(String memId, String orderId, ApiCallback<Order> callback) {

        ToastUtils.show("getOrder userId : " + memId);
        ToastUtils.show("getOrder orderId : " + orderId);

        orderApi.getOrder(memId, orderId).enqueue(new OrderDetailApiCallback(
                this, callback));
    }

    public void postComment(List<Comment> comment, ApiCallback<ResponseBody> callback) {
        ToastUtils.show("postComment comments : " + comment);
        orderApi.postComment(comment).enqueue(new OrderCommentCallback(
                this, callback));
    }

    public void deleteOrder(String memId, String orderId, ApiCallback<ResponseBody> callback) {
        // Unlike the other request methods, deletion shows no toasts of its arguments.
        orderApi.delOrder(memId, orderId).enqueue(new OrderDeleteCallback(
                this, callback));
    }
}
