/*
 * Wraps the Retrofit CommonApi behind one shared instance and exposes one method per endpoint.
 * Each method builds any JSON body it needs, enqueues the call, and attaches a small Callback
 * adapter that sends the reply back to handleResponse or handleFailure here. Those two methods are
 * where a Retrofit outcome becomes an ApiCallback onSuccess or onFailure, and both log what they
 * see.
 */
package com.ixdelin.mobile.module.common.api;

import android.net.Uri;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.models.Address;
import com.ixdelin.mobile.module.common.models.AddressList;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;
import com.ixdelin.mobile.module.common.models.Domain;
import com.ixdelin.mobile.module.common.models.Integral;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CommonApiManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static CommonApiManager instance;

    private CommonApi commonApi;

    private CommonApiManager(){
        // The service is obtained once here and shared by every request this instance makes.
        commonApi = CommonApplication.getInstance().getService(CommonApi.class);
    }

    public static CommonApiManager getInstance(){
        if(instance == null){
            instance = new CommonApiManager();
        }
        return instance;
    }

    public void fetchIntegral(final ApiCallback<Integral> callback) {
        ToastUtils.log("getIntegral ");
        commonApi.getIntegral().enqueue(new IntegralCallback(this, callback));
    }

    public void fetchAddressList(String memberId, final ApiCallback<AddressList> callback){
        commonApi.getAddressList(memberId).enqueue(new AddressListCallback(this, callback));
    }

    public void addAddress(String memberId, Address address, final ApiCallback<ResponseBody> callback){
        JSONObject object = new JSONObject();
        try {
            object.put("name", address.getName());
            object.put("tel", address.getTel());
            object.put("street", address.getStreet());
            object.put("zoneCode", address.getZoneCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        // The JSON text is sent with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        commonApi.postAddress(memberId, body).enqueue(new ResponseBodyCallback(this, callback));
    }

    public void queryMember(String userId, String whereBody, int skip, int limit, final ApiCallback<ResponseBody> callback){
        // Uri.encode escapes everything except ':' and unreserved characters, so {"a":1} becomes
        // %7B%22a%22:1%7D, which reaches the URL as is because the endpoint marks where as already
        // encoded. A null whereBody throws before any request is made.
        commonApi.queryMember(userId, Uri.encode(whereBody.toString(), ":"), skip, limit).enqueue(new MemberQueryCallback(this, callback));
    }

    public void deleteAddress(String memberId, String addressId, final ApiCallback<ResponseBody> callback){
        commonApi.deleteAddress(memberId, addressId).enqueue(new AddressDeleteCallback(this, callback));
    }

    /**
     * Covers transport errors and body conversion failures; the same Throwable goes to the caller
     * after its message is logged.
     */
    public <T> void handleFailure(Throwable t, ApiCallback<T> callback){
        ToastUtils.log("response failure : " + t.getMessage());
        callback.onFailure(t);
    }

    public <T> void handleResponse(Response<T> response, ApiCallback<T> callback){
        // Both a 2xx status and a non-null body are required, so a 204 or another empty success
        // still goes to onFailure.
        if(response.isSuccessful() && response.body() != null){
            callback.onSuccess(response.body());
        }else {
            String exceptionInfo = null;
            try {
                // errorBody().string() reads the error stream, so it can be read only once; a 204
                // gives " error code : 204 error body : null response body : null".
                exceptionInfo = " error code : " + response.code()
                        + " error body : " + (response.errorBody() == null ? null : response.errorBody().string())
                        + " response body : " + response.body();
            } catch (Exception error) {
                // If reading the error body throws, exceptionInfo stays null and the caller gets a
                // Throwable with a null message.
                error.printStackTrace();
            }
            ToastUtils.log(exceptionInfo);
            callback.onFailure(new Throwable(exceptionInfo));
        }
    }

    public void fetchDomain(final ApiCallback<Domain> callback) {
        commonApi.getDomain().enqueue(new DomainCallback(this, callback));
    }

    public void fetchAppUpdate(String platform, final ApiCallback<AppUpdateBean> callback) {
        commonApi.getAppLastVersion(platform).enqueue(new AppUpdateCallback(this, callback));
    }

    public void updateAddress(String memberId, Address address, final ApiCallback<ResponseBody> callback){
        JSONObject object = new JSONObject();
        try {
            object.put("name", address.getName());
            object.put("tel", address.getTel());
            object.put("street", address.getStreet());
            object.put("zoneCode", address.getZoneCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        // The address's own id fills the second path segment.
        commonApi.updateAddress(memberId, address.getId(), body).enqueue(new AddressUpdateCallback(this, callback));
    }

    public void fetchAddress(String userId, String addressId, final ApiCallback<Address> callback){
        ToastUtils.log("getAddress userId : " + userId);
        ToastUtils.log("getAddress addressId : " + addressId);
        commonApi.getAddress(userId, addressId).enqueue(new AddressCallback(this, callback));
    }

    public void updateDefaultAddress(String userId, String addressId, final ApiCallback<ResponseBody> callback){
        JSONObject object = new JSONObject();
        try {
            // Integer.valueOf sends the id as a JSON number, so "42" becomes
            // {"defaultAddressId":42}; a non-numeric id throws NumberFormatException, which the
            // JSONException catch does not handle, so it reaches the caller and no request is
            // sent.
            object.put("defaultAddressId", Integer.valueOf(addressId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        // The default address is set with a PUT on the member record, not on the address.
        commonApi.updateUser(userId, body).enqueue(new UserUpdateCallback(this, callback));
    }

}
