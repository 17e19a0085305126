/*
 * Lazily created single entry point for IM network calls. Each request method builds a Call
 * through the ImApi service obtained from CommonApplication and enqueues it with a small Retrofit
 * callback class, so results arrive later rather than blocking. That class hands the outcome back
 * to handleFailure or handleResponse here. handleFailure toasts the error and forwards it.
 * handleResponse calls onSuccess for a successful reply that has a body, and otherwise toasts the
 * details and calls onFailure, so the caller's ApiCallback hears once per request.
 */
package com.ixdelin.mobile.module.im.api;

import android.net.Uri;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.models.AddRequest;
import com.ixdelin.mobile.module.im.models.GroupBody;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.models.PostRemark;
import com.ixdelin.mobile.module.im.models.Relation;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ImRepository {

    private static ImRepository instance;
    private ImApi api;

    /**
     * Requires CommonApplication's instance to exist, because the ImApi service is fetched from it
     * once here.
     */
    private ImRepository() {
        api = CommonApplication.getInstance().getService(ImApi.class);
    }

    /**
     * Creates the repository on the first call and returns the same object afterwards.
     */
    public static ImRepository getInstance() {
        if (instance == null) {
            instance = new ImRepository();
        }
        return instance;
    }

    /**
     * The toast shows the throwable's message, which may be null; the same throwable is then
     * forwarded to the caller.
     */
    protected  <T> void handleFailure(Throwable t, ApiCallback<T> callback) {
        ToastUtils.show("response failure : " + t.getMessage());
        callback.onFailure(t);
    }

    protected  <T> void handleResponse(Response<T> response, ApiCallback<T> callback) {
        // Success needs both a 2xx code and a non-null body, so an empty 204 reply goes to
        // onFailure.
        if (!response.isSuccessful() || response.body() == null) {
            String info = null;
            // On a 2xx reply with no body, errorBody() is null and is reported as null in info.
            try {
                // Example: a 404 with error body "not found" gives " error code : 404 error body :
                // not found response body : null". If reading the error body throws, info stays
                // null and onFailure receives a Throwable with a null message.
                info = " error code : " + response.code()
                        + " error body : " + (response.errorBody() == null ? null : response.errorBody().string())
                        + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show(info);
            callback.onFailure(new Throwable(info));
            return;
        }
        callback.onSuccess(response.body());
    }

    public void addRelation(AddRequest request, ApiCallback<ResponseBody> callback) {
        api.addRelation(request).enqueue(new AddRelationCallback(this, callback));
    }

    public void fetchRelationRequest(String userId, ApiCallback<MaxResponse<Relation>> callback) {
        api.getRelationRequest(userId).enqueue(new RelationRequestCallback(this, callback));
    }

    public void createGroup(String userId, GroupBody groupBody, ApiCallback<ResponseBody> callback) {
        api.createGroup(userId, groupBody).enqueue(new CreateGroupCallback(this, callback));
    }

    public void queryMembersByWhere(String userId, String where, int skip, int limit, ApiCallback<MaxResponse<Member>> callback) {
        // where.toString() returns the String unchanged; Uri.encode escapes everything except
        // unreserved characters and ':', which matches the encoded query in ImApi. A null where
        // throws before any request is made.
        api.queryMembers(userId, Uri.encode(where.toString(), ":"), skip, limit).enqueue(new QueryMembersWhereCallback(this, callback));
    }

    public void deleteRelation(String userId, String followerId, ApiCallback<ResponseBody> callback) {
        api.deleteRelation(userId, followerId).enqueue(new DeleteRelationCallback(this, callback));
    }

    public void updateRemark(String userId, String ralationId, String remark, ApiCallback<ResponseBody> callback) {
        // ralationId must parse as an int; a non-numeric value throws NumberFormatException and no
        // request is sent. userId fills the memId path segment.
        PostRemark postRemark = new PostRemark(Integer.valueOf(ralationId), remark);
        api.updateRemark(userId, postRemark).enqueue(new UpdateRemarkCallback(this, callback));
    }

    public void queryMembersByPhones(String userId, ArrayList<String> phoneList, int skip, int limit, ApiCallback<MaxResponse<Member>> callback) {
        // Builds the filter {"phone":{"$in":[...]}}; for the phone 123 the value sent is
        // %7B%22phone%22:%7B%22%24in%22:%5B%22123%22%5D%7D%7D. An empty list yields an empty $in
        // array.
        JSONObject where = new JSONObject();
        JSONObject inPhones = new JSONObject();
        JSONArray phoneArray = new JSONArray();
        try {
            for (String phone: phoneList) {
                phoneArray.put(phone);
            }
            inPhones.put("$in", phoneArray);
            where.put("phone", inPhones);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.show(Uri.encode(where.toString(), ":"));
        api.queryMembers(userId, Uri.encode(where.toString(), ":"), skip, limit).enqueue(new QueryMembersByPhonesCallback(this, callback));
    }

    public void queryMembersByIds(String userId, String[] ids, int skip, int limit, ApiCallback<MaxResponse<Member>> callback) {
        // Same shape as queryMembersByPhones but keyed on id, giving {"id":{"$in":[...]}}; a null
        // array throws before anything is sent.
        JSONObject where = new JSONObject();
        JSONObject inIds = new JSONObject();
        JSONArray phoneArray = new JSONArray();
        try {
            for (String id : ids) {
                phoneArray.put(id);
            }
            inIds.put("$in", phoneArray);
            where.put("id", inIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.show(Uri.encode(where.toString(), ":"));
        api.queryMembers(userId, Uri.encode(where.toString(), ":"), skip, limit).enqueue(new QueryMembersByIdsCallback(this, callback));
    }

    public void uploadIcon(byte[] iconBytes, ApiCallback<ResponseBody> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), iconBytes);
        api.uploadIcon(body).enqueue(new UploadIconCallback(this, callback));
    }

    public void invite(AddRequest request, ApiCallback<ResponseBody> callback) {
        api.invitation(request).enqueue(new InvitationCallback(this, callback));
    }

    public void exitGroup(String userId, String groupId, ApiCallback<ResponseBody> callback) {
        api.exitGroup(userId, groupId).enqueue(new ExitGroupCallback(this, callback));
    }
}
