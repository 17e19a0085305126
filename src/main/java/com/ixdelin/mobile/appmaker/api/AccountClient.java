/*
 * Wraps AccountApi in a lazily created single instance and turns each endpoint into an
 * asynchronous call whose outcome reaches a ResultCallback. Each call is enqueued with a small
 * Retrofit callback that holds this client. Except for login, that callback routes back into
 * handleFailure or handleResponse. Both of those show a toast before reporting to the caller.
 */
package com.ixdelin.mobile.appmaker.api;

import com.ixdelin.mobile.appmaker.models.AppStatus;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AccountClient {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AccountClient instance;
    private AccountApi accountApi;

    private AccountClient() {
        // The service proxy is obtained once from the application's getService and shared by every
        // later call.
        accountApi = CommonApplication.getInstance().getService(AccountApi.class);
    }

    public static AccountClient getInstance() {
        if (instance == null) {
            instance = new AccountClient();
        }
        return instance;
    }

    public void checkAppStatus(final ResultCallback<AppStatus> callback) {
        Call<AppStatus> call = accountApi.checkAppStatus();
        call.enqueue(new AppStatusCallback(this, callback));
    }

    /**
     * The JSON always carries type; phone, thirdPartyId, nickName and icon are added only when
     * non-null. For example, a phone login with null id, nickName and icon sends just phone and
     * type.
     */
    public void login(String phoneNumber, int type, String id, String nickName, String icon, final ResultCallback<ResponseBody> callback) {
        JSONObject json = new JSONObject();
        try {
            if (phoneNumber != null){
                json.put("phone", phoneNumber);
            }
            json.put("type", type);
            if (id != null){
                json.put("thirdPartyId", id);
            }
            if (nickName != null){
                json.put("nickName", nickName);
            }
            if (icon != null){
                json.put("icon", icon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Call<ResponseBody> call = accountApi.login(body);
        // LoginCallback reports straight to the caller and skips the toast handlers below.
        call.enqueue(new LoginCallback(this, callback));
    }

    public void getUser(String id, final ResultCallback<ResponseBody> callback) {
        Call<ResponseBody> call = accountApi.getUser(id);
        call.enqueue(new UserCallback(this, callback));
    }

    public void signIn(String memberId, final ResultCallback<ResponseBody> callback) {
        Call<ResponseBody> call = accountApi.sign(memberId);
        call.enqueue(new SignCallback(this, callback));
    }

    /**
     * Used when no HTTP response arrived: the message is shown as a toast, then the same throwable
     * goes to the caller.
     */
    public <T> void handleFailure(Throwable t, final ResultCallback<T> callback){
        ToastUtils.show("response failure : " + t.getMessage());
        callback.onError(t);
    }

    /**
     * Success needs both a 2xx code and a non-null body, so a 2xx whose converted body is null,
     * such as an empty AppStatus, is reported as an error. The message joins the code, the error
     * body text and the body, e.g. " error code : 404 error body : ... response body : null".
     */
    public <T> void handleResponse(Response<T> response, final ResultCallback<T> callback){
        if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            String errorMsg = null;
            // If reading the error body throws, errorMsg stays null and the toast and Throwable
            // carry null.
            try {
                errorMsg = " error code : " + response.code() + " error body : " + (response.errorBody() == null ? null : response.errorBody().string()) + " response body : " + response.body();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtils.show(errorMsg);
            callback.onError(new Throwable(errorMsg));
        }
    }

}
