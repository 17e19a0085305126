/*
 * Wraps CircleApi in a single shared client that turns each endpoint into an asynchronous call
 * that reports back through a ResultListener. Every public method builds the Call, sometimes
 * preparing a request body first, and enqueues it with a small callback class dedicated to that
 * endpoint. Each of those callbacks hands the outcome back to handleResponse or handleFailure, so
 * the rules for errors and toasts live in one place. Each public method returns as soon as the
 * call is queued, and the listener fires later.
 */
package com.ixdelin.mobile.module.circle.api;

import android.text.TextUtils;

import com.ixdelin.mobile.module.circle.models.PostRemark;
import com.ixdelin.mobile.module.circle.models.Relation;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CircleApiClient {

    /**
     * Created once in the constructor and shared by every request the singleton makes.
     */
    private CircleApi circleApi;

    private static CircleApiClient instance;

    private CircleApiClient() {
        circleApi = CommonApplication.getInstance().getService(CircleApi.class);
    }

    /**
     * Built lazily on the first call. The constructor reads CommonApplication.getInstance(), so
     * the application instance must exist before this is first called.
     */
    public static CircleApiClient getInstance() {
        if (instance == null) {
            instance = new CircleApiClient();
        }
        return instance;
    }

    <T> void handleResponse(Response<T> response, ResultListener<T> listener) {
        String error = null;
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body());
        } else {
            // If reading the error body throws, error stays null. A 2xx with a null body has no
            // errorBody(), which is shown as "error body : null".
            try {
                error = " error code : " + response.code() + " error body : " + (response.errorBody() == null ? null : response.errorBody().string()) + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show(error);
            listener.onError(new Throwable(error));
        }
    }

    <T> void handleFailure(Throwable t, ResultListener<T> listener) {
        ToastUtils.show("response failure : " + t.getMessage());
        listener.onError(t);
    }

    public void getGroundCircle(int pageId, int sort, boolean asc, final ResultListener<ResponseBody> listener) {
        circleApi.getGroundCircle(pageId, sort, asc).enqueue(new GroundCircleCallback(this, listener));
    }

    public void getCustomCircle(int pageId, int sort, boolean asc, String tags, final ResultListener<ResponseBody> listener) {
        circleApi.getCustomCircle(pageId, sort, asc, tags).enqueue(new CustomCircleCallback(this, listener));
    }

    public void getFriendsCircle(String userId, int pageId, int sort, boolean asc, final ResultListener<ResponseBody> listener) {
        circleApi.getFriendsCircle(userId, pageId, sort, asc).enqueue(new FriendsCircleCallback(this, listener));
    }

    public void getCommentAll(String userId, int pageId, final ResultListener<ResponseBody> listener) {
        // The same id is sent as both userId and toUserId, so this asks for comments between a
        // user and that same user.
        circleApi.getCommentAll(userId, userId, pageId).enqueue(new CommentListCallback(this, listener));
    }

    public void getRelations(String userId, final ResultListener<MaxResponse<Relation>> listener) {
        // Paging arguments are fixed here: page 0, sort 1, ascending false and paging false.
        // Callers cannot change them.
        circleApi.getRelations(userId, 0, 1, false, false).enqueue(new RelationsCallback(this, listener));
    }

    public void updateUser(String userId, String background, final ResultListener<ResponseBody> listener) {
        JSONObject bodyObj = new JSONObject();
        // A null or empty background leaves the object empty, so the request body is "{}".
        try {
            if (!TextUtils.isEmpty(background)) {
                bodyObj.put("background", background);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bodyStr = bodyObj.toString();
        // The JSON is sent as a raw RequestBody, so no converter is involved.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), bodyStr);
        circleApi.updateUser(userId, body).enqueue(new UserUpdateCallback(this, listener));
    }

    public void updateRemark(String userId, String followerId, String remark, final ResultListener<ResponseBody> listener) {
        // Integer.valueOf throws NumberFormatException when followerId is null or not a number.
        // The exception reaches the caller at once and no request is sent.
        PostRemark postRemark = new PostRemark(Integer.valueOf(followerId), remark);
        circleApi.updateRemark(userId, postRemark).enqueue(new RemarkUpdateCallback(this, listener));
    }

    public void getUnreadComment(String memberId, String toUserId, boolean isFriendCircle, final ResultListener<ResponseBody> listener) {
        circleApi.getUnreadComment(memberId, toUserId, isFriendCircle).enqueue(new UnreadCommentCallback(this, listener));
    }

    public void uploadIcon(byte[] file, final ResultListener<ResponseBody> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        circleApi.uploadIcon(body).enqueue(new IconUploadCallback(this, listener));
    }

    public void getUserCircle(String userId, int pageId, int sort, boolean asc, final ResultListener<ResponseBody> listener) {
        circleApi.getUserCircle(userId, pageId, sort, asc).enqueue(new UserCircleCallback(this, listener));
    }

    public void deleteRelation(String userId, String followerId, final ResultListener<ResponseBody> listener) {
        circleApi.deleteRelation(userId, followerId).enqueue(new DeleteRelationCallback(this, listener));
    }

    public void getCircleDetailById(String userId, String shuoId, boolean isFriendCircle, final ResultListener<ResponseBody> listener) {
        circleApi.getCircleDetailById(userId, shuoId, isFriendCircle).enqueue(new CircleDetailCallback(this, listener));
    }
}
