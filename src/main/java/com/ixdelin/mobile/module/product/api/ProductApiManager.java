/*
 * Wraps ProductApi behind one shared instance and turns plain arguments into its query parameters.
 * Most public methods log their inputs, build a small JSON where filter, and percent-encode it
 * with Uri.encode, leaving ':' literal. Each then enqueues the call with a Retrofit callback built
 * from this manager and the caller's ResponseCallback. The callback classes shown pass both
 * outcomes back into handleFailure or handleResponse, where the caller is finally told of success
 * or failure. Because enqueue is asynchronous, each public method returns before its callback
 * runs.
 */
package com.ixdelin.mobile.module.product.api;

import android.net.Uri;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.models.FavorAddResponse;
import com.ixdelin.mobile.module.common.models.FavorList;
import com.ixdelin.mobile.module.common.models.FavorPost;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.models.BannerResponse;
import com.ixdelin.mobile.module.product.models.Comment;
import com.ixdelin.mobile.module.product.models.Freight;
import com.ixdelin.mobile.module.product.models.FreightPost;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.Product;
import com.ixdelin.mobile.module.product.models.ProductTag;
import com.ixdelin.mobile.module.product.models.ProductType;
import com.ixdelin.mobile.module.product.models.SecondCategory;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ProductApiManager {
    /**
     * Kept in a static field so that later getInstance calls reuse the same object and the same
     * api proxy.
     */
    private static ProductApiManager instance;

    /**
     * Retrofit proxy for ProductApi. It is fetched once in the constructor and shared by every
     * request this manager makes.
     */
    private ProductApi api;

    /**
     * Private, so instances come only from getInstance. CommonApplication's instance must already
     * exist when this runs.
     */
    private ProductApiManager() {
        api = CommonApplication.getInstance().getService(ProductApi.class);
    }

    public static ProductApiManager getInstance() {
        // The first call builds the instance, and every later call returns that same object.
        if (instance == null) instance = new ProductApiManager();
        return instance;
    }

    /**
     * 获取分类列表
     */
    public void getCategoryList(int skip, int limit, final ResponseCallback<MaxResponse<ProductType>> callback) {
        ToastUtils.log("getCategoryList skip/limit : " + skip + "/" + limit);
        // The filter is {"valid":true}. Uri.encode turns it into %7B%22valid%22:true%7D, and
        // because the where query is marked encoded, Retrofit sends that text unchanged.
        JSONObject valid = new JSONObject();
        try {
            valid.put("valid", true);
        } catch (JSONException e) {
            // A failed put is only logged. The request below is still sent with the filter as far
            // as it was built.
            e.printStackTrace();
        }
        api.getCategoryList(skip, limit, Uri.encode(valid.toString(), ":"), "+seq").enqueue(new CategoryListCallback(this, callback));
    }

    /**
     * 获取二级分类列表
     */
    public void getSecondCategoryList(int categoryId, int skip, int limit, int productNum, String order, final ResponseCallback<MaxResponse<SecondCategory>> callback) {
        ToastUtils.log("getSecondCategoryList categoryId : " + categoryId);
        ToastUtils.log("getSecondCategoryList productNum : " + productNum);
        ToastUtils.log("getSecondCategoryList skip/limit : " + skip + "/" + limit);
        // Sends an empty where string instead of the banner filter that
        // getSecondCategoryListWithBanner uses.
        api.getSecondCategoryList(categoryId, "", skip, limit, productNum, order).enqueue(new SecondCategoryCallback(this, callback));
    }

    /**
     * 获取二级分类列表
     */
    public void getSecondCategoryListWithBanner(int categoryId, int skip, int limit, int productNum, String order, final ResponseCallback<MaxResponse<SecondCategory>> callback) {
        ToastUtils.log("getSecondCategoryList categoryId : " + categoryId);
        ToastUtils.log("getSecondCategoryList productNum : " + productNum);
        ToastUtils.log("getSecondCategoryList skip/limit : " + skip + "/" + limit);
        // The only differences from getSecondCategoryList are this {"banner":true} filter and the
        // SecondCategoryListCallback that receives the result.
        JSONObject banner = new JSONObject();
        try {
            banner.put("banner", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.getSecondCategoryList(categoryId, Uri.encode(banner.toString(), ":"), skip, limit, productNum, order).enqueue(new SecondCategoryListCallback(this, callback));
    }

    /**
     * 获取所有分类列表
     */
    public void getAllCategoryList(int skip, int limit, final ResponseCallback<MaxResponse<ProductType>> callback) {
        ToastUtils.log("getCategoryList skip/limit : " + skip + "/" + limit);
        JSONObject valid = new JSONObject();
        try {
            valid.put("valid", true);
            // Adds "recommend":true alongside "valid":true. The request goes to
            // category/client/all rather than category/client.
            valid.put("recommend", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.getAllCategoryList(skip, limit, Uri.encode(valid.toString(), ":"), "+seq").enqueue(new AllCategoryListCallback(this, callback));
    }

    /**
     * 获取某个分类
     */
    public void getCategoryById(String categoryId, final ResponseCallback<MaxResponse<ProductType>> callback) {
        ToastUtils.log("getCategoryById categoryId : " + categoryId);
        // categoryId is a String, so the filter holds a JSON string. For example, "12" gives
        // "id":"12" next to "valid":true.
        JSONObject id = new JSONObject();
        try {
            id.put("id", categoryId);
            id.put("valid", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reuses the category list endpoint with skip 0 and limit 1. The result is a MaxResponse
        // page asked for one entry, not a single ProductType.
        api.getCategoryList(0, 1, Uri.encode(id.toString(), ":"), "+seq").enqueue(new CategoryByIdCallback(this, callback));
    }

    /**
     * 获取某个分类下的商品列表
     */
    public void getProductListByCategory(int categoryId, int skip, int limit, String order, final ResponseCallback<MaxResponse<Product>> callback) {
        ToastUtils.log("getProductListByCategory categoryId : " + categoryId);
        ToastUtils.log("getProductListByCategory sort : " + order);
        ToastUtils.log("getProductListByCategory skip/limit : " + skip + "/" + limit);
        // Passes null as where, which Retrofit leaves out of the query. Only the category id,
        // paging and the caller's order reach the server.
        api.getProductListByCategoryId(categoryId, null, skip, limit, order).enqueue(new ProductListCallback(this, callback));
    }

    /**
     * 获取banner商品
     */
    public void getProductListByCategoryBanner(int categoryId, int skip, int limit, final ResponseCallback<MaxResponse<Product>> callback) {
        ToastUtils.log("getProductListByCategory categoryId : " + categoryId);
        ToastUtils.log("getProductListByCategory skip/limit : " + skip + "/" + limit);
        JSONObject banner = new JSONObject();
        try {
            banner.put("banner", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Banner products of one category use the {"banner":true} filter and the fixed order
        // string "+priorityBanner".
        api.getProductListByCategoryId(categoryId, Uri.encode(banner.toString(), ":"), skip, limit, "+priorityBanner").enqueue(new ProductBannerListCallback(this, callback));
    }

    /**
     * 获取商品列表
     */
    public void getProductList(int skip, int limit, final ResponseCallback<MaxResponse<Product>> callback) {
        ToastUtils.log("getProductList skip/limit : " + skip + "/" + limit);
        JSONObject obvious = new JSONObject();
        try {
            obvious.put("obvious", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The {"obvious":true} filter is paired with the fixed order string
        // "obviousSeq,-onlineTime". The caller controls only the paging.
        api.getProductList(Uri.encode(obvious.toString(), ":"), skip, limit, "obviousSeq,-onlineTime").enqueue(new ObviousProductListCallback(this, callback));
    }

    /**
     * 获取商品
     */
    public void getProduct(String productId, final ResponseCallback<Product> callback) {
        ToastUtils.log("getProduct productId : " + productId);
        api.getProduct(productId).enqueue(new ProductCallback(this, callback));
    }

    /**
     * 提交订单
     */
    public void postOrder(String memid, Order order, final ResponseCallback<Order> callback) {
        ToastUtils.log("postOrder userId : " + memid);
        ToastUtils.log("postOrder order : " + order);
        api.postOrder(memid, order).enqueue(new OrderCallback(this, callback));
    }

    /**
     * 获取订单
     */
    public void getOrder(String memid, String orderId, final ResponseCallback<Order> callback) {
        ToastUtils.log("getOrder userId : " + memid);
        ToastUtils.log("getOrder orderId : " + orderId);
        api.getOrder(memid, orderId).enqueue(new OrderDetailCallback(this, callback));
    }

    /**
     * 更新订单状态
     */
    public void updateOrderStatus(String memid, String orderId, int status, final ResponseCallback<ResponseBody> callback) {
        ToastUtils.log("updateOrderStatus userId : " + memid);
        ToastUtils.log("updateOrderStatus orderId : " + orderId);
        ToastUtils.log("updateOrderStatus status : " + status);
        api.updateOrderStatus(memid, orderId, status).enqueue(new ResponseBodyRelayCallback(this, callback));
    }

    /**
     * 删除订单
     */
    public void delOrder(final String memid, final String orderId, final ResponseCallback<ResponseBody> callback) {
        api.delOrder(memid, orderId).enqueue(new ResponseBodyPassCallback(this, callback));
    }

    /**
     * 获取验证码
     */
    public void sendSms(String mobile, final ResponseCallback<ResponseBody> callback) {
        // The body is the JSON object {"phone": mobile}. The catch below is empty, so a failed put
        // is not even logged.
        JSONObject phone = new JSONObject();
        try {
            phone.put("phone", mobile);
        } catch (JSONException e) {

        }
        // The body is built by hand with an application/json media type, so the JSON text is sent
        // without the Retrofit converter.
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), phone.toString());
        api.sendSms(params).enqueue(new ResponseBodyRouteCallback(this, callback));
    }

    /**
     * 用户登录或注册
     */
    public void registerOrLogin(String memberId, JSONObject register, final ResponseCallback<ResponseBody> callback) {
        // register must not be null, because its text becomes the request body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), register.toString());
        // One callback instance serves whichever of the two calls is made below.
        ResponseBodyDispatchCallback dispatchCallback = new ResponseBodyDispatchCallback(this, callback);
        // A null memberId means a fresh login or registration. Otherwise the same body is posted
        // to verify the given member id.
        if (memberId == null) api.registerOrLogin(params).enqueue(dispatchCallback);
        else api.verifyAnonymous(memberId, params).enqueue(dispatchCallback);
    }

    /**
     * 上传用户头像
     */
    public void uploadIcon(byte[] file, final ResponseCallback<ResponseBody> callback) {
        // Wraps the raw bytes as the request body, so file must not be null.
        RequestBody params = RequestBody.create(MediaType.parse("image/*"), file);
        api.uploadIcon(params).enqueue(new ResponseBodyWrapCallback(this, callback));
    }

    /**
     * 获取快递费
     */
    public void calcFee(FreightPost freightPost, final ResponseCallback<ResponseBody> callback) {
        ToastUtils.log("calcFee freightPost : " + freightPost);
        api.calcFee(freightPost).enqueue(new ResponseBodyProxyCallback(this, callback));
    }

    /**
     * 获取评论列表
     */
    public void getCommentListByType(String productId, int type, int skip, int limit, final ResponseCallback<MaxResponse<Comment>> callback) {
        ToastUtils.log("getCommentList productId : " + productId);
        ToastUtils.log("getCommentList type : " + type);
        ToastUtils.log("getCommentList skip/limit : " + skip + "/" + limit);
        // For type 2 the filter is {"type":2,"status":1}. It is sent with the caller's paging and
        // the order "-createdAt".
        JSONObject where = new JSONObject();
        try {
            where.put("type", type);
            where.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.getCommentList(productId, Uri.encode(where.toString(), ":"), skip, limit, "-createdAt").enqueue(new CommentListCallback(this, callback));
    }

    /**
     * 获取最新一条评论
     */
    public void getLatestComment(String productId, final ResponseCallback<MaxResponse<Comment>> callback) {
        // Filters only by status 1 on the same comment endpoint. With skip 0 and limit 1, the
        // caller receives a page with the first comment under the "-createdAt" order.
        JSONObject status = new JSONObject();
        try {
            status.put("status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.getCommentList(productId, Uri.encode(status.toString(), ":"), 0, 1, "-createdAt").enqueue(new CommentCallback(this, callback));
    }

    /**
     * 获取评论数
     */
    public void getCommentNum(String productId, int type, final ResponseCallback<ResponseBody> callback) {
        ToastUtils.log("getCommentNum productId : " + productId);
        ToastUtils.log("getCommentNum type : " + type);
        api.getCommentNum(productId, type).enqueue(new ResponseBodyForwardCallback(this, callback));
    }

    /**
     * 提交评论
     */
    public void postComment(List<Comment> comment, final ResponseCallback<ResponseBody> callback) {
        ToastUtils.log("postComment comments : " + comment);
        api.postComment(comment).enqueue(new ResponseBodyCallback(this, callback));
    }

    /**
     * 获取商品列表
     */
    public void getProductListByIds(int[] ids, final ResponseCallback<MaxResponse<Product>> callback) {
        ToastUtils.log("getProductList ids : " + Arrays.toString(ids));
        // For ids {3,7} this builds {"id":{"$in":[3,7]}}. An empty array gives "$in":[], and ids
        // must not be null because the loop iterates over it.
        JSONObject selector = new JSONObject(),
                product = new JSONObject();
        JSONArray id = new JSONArray();
        try {
            for (int idd : ids) id.put(idd);
            product.put("$in", id);
            selector.put("id", product);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the unpaged products overload, so no skip, limit or order is sent.
        api.getProductList(Uri.encode(selector.toString(), ":")).enqueue(new ProductSearchCallback(this, callback));
    }


    /**
     * 加入收藏
     */
    public void addFavor(String memid, FavorPost favorPost, final ResponseCallback<FavorAddResponse> callback) {
        api.addFavor(favorPost, memid).enqueue(new FavorAddCallback(this, callback));
    }


    /**
     * 获取收藏列表
     */
    public void getFavors(String memid, String productIds, final ResponseCallback<FavorList> callback) {
        // productIds goes in as one string under favorId, not as a JSON array, next to favorType
        // 1.
        JSONObject where = new JSONObject();
        try {
            where.put("favorType", 1);
            where.put("favorId", productIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.getFavors(memid, Uri.encode(where.toString(), ":")).enqueue(new FavorListCallback(this, callback));
    }

    /**
     * 获取banner列表
     */
    public void getBanner(int skip, int limit, final ResponseCallback<BannerResponse> callback) {
        ToastUtils.log("getBanner banner : true");
        ToastUtils.log("getBanner skip/limit : " + skip + "/" + limit);
        JSONObject banner = new JSONObject();
        try {
            banner.put("banner", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the same encoded text that is passed to the call below.
        ToastUtils.log("getBanner where : " + Uri.encode(banner.toString(), ":"));
        // Sent to products/category/client with the order "priorityBanner", without the '+' prefix
        // used in getProductListByCategoryBanner.
        api.getBanner(Uri.encode(banner.toString(), ":"), skip, limit, "priorityBanner").enqueue(new BannerCallback(this, callback));
    }

    <T> void handleFailure(Throwable throwable, final ResponseCallback<T> callback) {
        // Shared path for errors that Retrofit reports through onFailure. It logs the message and
        // forwards the same Throwable unchanged.
        ToastUtils.log("response failure : " + throwable.getMessage());
        callback.onFailure(throwable);
    }

    <T> void handleResponse(Response<T> response, final ResponseCallback<T> callback) {
        // Success needs both a 2xx status and a non-null body. A 2xx reply whose body converts to
        // null is reported as a failure too.
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            // Example: a 404 with error body "x" gives " error code : 404 error body : x response
            // body : null".
            String error = null;
            // errorBody().string() reads the stream and may throw. In that case error stays null,
            // and the Throwable below carries a null message.
            try {
                error = " error code : " + response.code() + " error body : "
                        + (response.errorBody() == null ? null : response.errorBody().string())
                        + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.log(error);
            // The caller sees HTTP errors through the same onFailure as network errors. The two
            // are told apart only by the message text.
            callback.onFailure(new Throwable(error));
        }
    }

    /**
     * 获取快递
     */
    public void getFreightTemplate(String freightId, final ResponseCallback<Freight> callback) {
        ToastUtils.log("getFreightTemplate templateId : " + freightId);
        api.getFreightTemplate(freightId).enqueue(new FreightCallback(this, callback));
    }

    /**
     * 删除收藏
     */
    public void deleteFavor(String memid, String productId, final ResponseCallback<ResponseBody> callback) {
        api.deleteFavor(memid, productId).enqueue(new ResponseBodyCheckedCallback(this, callback));
    }

    /**
     * 获取所有标签
     */
    public void getProductTag(int skip, int limit, final ResponseCallback<MaxResponse<ProductTag>> callback) {
        api.getProductTag(skip, limit).enqueue(new ProductTagCallback(this, callback));
    }

    /**
     *  通过标签获取产品
     */
    public void getProductsByTag(String keyword, List<String> tags, int skip, int limit, String order, final ResponseCallback<MaxResponse<Product>> callback) {
        // For keyword "tea" and tags [a, b], where becomes {"title":{"$like":"%tea%"}} and
        // tagNames becomes ["a","b"]. Uri.encode turns each % into %25. A null keyword turns into
        // the text "null", and null tags throw in the loop before any request is made.
        JSONObject where = new JSONObject(),title = new JSONObject();
        JSONArray tagNames = new JSONArray();
        try {
            for (String tag : tags) tagNames.put(tag);
            title.put("$like", "%" + keyword + "%");
            where.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tagNames is not pre-encoded here. As a plain query parameter, Retrofit encodes it.
        api.getProductsByTag(Uri.encode(where.toString(), ":"), skip, limit, tagNames.toString(), order).enqueue(new ProductPageCallback(this, callback));
    }

    /**
     * 批量加入收藏
     */
    public void addFavors(String memid, List<FavorPost> favorPosts, final ResponseCallback<FavorAddResponse> callback) {
        // The argument order is swapped for the interface, which takes the list body first and
        // memid second.
        api.addFavors(favorPosts, memid).enqueue(new FavorAddForwardCallback(this, callback));
    }

}
