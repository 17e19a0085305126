/*
 * Single entry point the support screens use to call SupportApi. Each public method builds a
 * request, enqueues it asynchronously and wraps the caller's ResultListener in a small Retrofit
 * callback. Those callbacks send every outcome back to handleFailure or handleResponse, so logging
 * and error classification stay in one place.
 */
package com.ixdelin.mobile.module.support.api;

import android.net.Uri;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.support.models.ChatRecord;
import com.ixdelin.mobile.module.support.models.CustomerServiceList;
import com.ixdelin.mobile.module.support.models.Member;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SupportApiClient {

    private static SupportApiClient instance;
    private SupportApi supportApi;

    private SupportApiClient() {
        supportApi = CommonApplication.getInstance().getService(SupportApi.class);
    }

    /**
     * Creates the shared instance on the first call, and later calls return that same object.
     */
    public static SupportApiClient getInstance() {
        if (instance == null) {
            instance = new SupportApiClient();
        }
        return instance;
    }

    void handleFailure(Throwable t, ResultListener listener) {
        ToastUtils.log("response failure : " + t.getMessage());
        listener.onError(t);
    }

    <T> void handleResponse(Response<T> response, ResultListener listener) {
        // A non-2xx status or a body that parsed to null counts as an error. A 404, or a 200 with
        // an empty body, both reach onError with a message built from the code and the bodies.
        if (!response.isSuccessful() || response.body() == null) {
            String msg = null;
            // errorBody().string() can throw. In that case msg stays null and onError still runs
            // with a Throwable whose message is null.
            try {
                msg = " error code : " + response.code() + " error body : " + (response.errorBody() == null ? null : response.errorBody().string()) + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.log(msg);
            listener.onError(new Throwable(msg));
            return;
        }
        ToastUtils.log("response body : " + response.body());
        listener.onSuccess(response.body());
    }

    public void fetchCustomerServices(int skip, int limit, ResultListener<CustomerServiceList> listener) {
        // The order parameter is always "+order", and callers control only skip and limit.
        supportApi.getCustomerServiceList(skip, limit, "+order").enqueue(
                new CustomerServiceListCallback(this, listener));
    }

    public void openSession(ChatRecord chatRecord, ResultListener<ResponseBody> listener) {
        supportApi.openSession(chatRecord).enqueue(new SessionCallback(this, listener));
    }

    public void fetchMembers(String userId, String[] ids, int skip, int limit, ResultListener<MaxResponse<Member>> listener) {
        // Builds {"id":{"$in":[...]}}. For example, ids {"a","b"} gives {"id":{"$in":["a","b"]}},
        // and an empty array gives $in []. ids must not be null.
        JSONObject jsonObject = new JSONObject();
        JSONObject inObject = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (String id : ids) {
                array.put(id);
            }
            inObject.put("$in", array);
            jsonObject.put("id", inObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.log(Uri.encode(jsonObject.toString(), ":"));
        // The filter is percent-encoded here with ':' left unescaped, because SupportApi marks
        // where as already encoded.
        supportApi.queryMembers(userId, Uri.encode(jsonObject.toString(), ":"), skip, limit).enqueue(
                new MemberListCallback(this, listener));
    }

    public void uploadIcon(byte[] iconBytes, ResultListener<ResponseBody> listener) {
        // The whole image is held in one byte array and sent as the PUT body.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), iconBytes);
        supportApi.uploadIcon(requestFile).enqueue(new IconUploadCallback(this, listener));
    }
}
