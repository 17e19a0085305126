/*
 * Builds account requests and hands them to the AccountApi service, reporting each outcome later
 * through the caller's ApiCallback. Callers take the shared object from getInstance and call one
 * method, which only prepares the request and enqueues it, so it returns before any reply arrives.
 * Write requests carry a JSON object wrapped as an application/json body. List queries instead
 * pass a JSON filter, URL-encoded into a single argument, next to skip, limit and a sort string.
 * Each call is enqueued with a Retrofit callback built from this repository and the caller's
 * ApiCallback; the ones shown pass failures to handleFailure and replies to handleResponse, both
 * inherited from BaseApi.
 */
package com.ixdelin.mobile.module.account.api;

import android.net.Uri;
import android.text.TextUtils;

import com.dalvomex.MLInstallation;
import com.ixdelin.mobile.module.account.models.BalanceDetail;
import com.ixdelin.mobile.module.account.models.Bank;
import com.ixdelin.mobile.module.account.models.BankCardInfo;
import com.ixdelin.mobile.module.account.models.DistributorList;
import com.ixdelin.mobile.module.account.models.Order;
import com.ixdelin.mobile.module.account.models.PointDetail;
import com.ixdelin.mobile.module.account.models.ReserveOrderList;
import com.ixdelin.mobile.module.account.models.SaleService;
import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.models.FavorList;
import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback objects call handleFailure and handleResponse on this instance, which is why every
 * method passes this when it creates one.
 */
public class AccountRepository extends BaseApi{

    /**
     * Set on the first getInstance call; nothing in this class clears it, so every later caller
     * shares the same object and the same service.
     */
    private static AccountRepository instance;
    /**
     * Retrofit service obtained once in the constructor; every request method below goes through
     * it.
     */
    private AccountApi api;

    private AccountRepository() {
        api = CommonApplication.getInstance().getService(AccountApi.class);
    }

    /**
     * The first call creates the repository and asks CommonApplication for the service, so the
     * application instance must already exist by then; later calls return the object made on that
     * first call.
     */
    public static AccountRepository getInstance() {
        if(instance == null) {
            instance = new AccountRepository();
        }
        return instance;
    }

    /**
     * The user id goes into a JSON where-clause under the key memId rather than into a separate
     * argument, and the fixed sort string "-createdAt" is passed with it.
     */
    public void getReserveOrders(int skip, int limit, String userId, ApiCallback<ReserveOrderList> callback) {
        ToastUtils.log("getFavor  user : " + userId);
        ToastUtils.log("getFavor skip/limit : " + skip + "/" + limit);
        JSONObject object = new JSONObject();
        try {
            object.put("memId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uri.encode with ":" allowed percent-escapes braces and quotes but keeps colons, so
        // {"memId":"u1"} becomes %7B%22memId%22:%22u1%22%7D; the same string is built once for the
        // log and once for the request.
        ToastUtils.log("getFavor where : " + Uri.encode(object.toString(), ":"));
        api.getReserveOrder(skip, limit, Uri.encode(object.toString(), ":"), "-createdAt").enqueue(new ReserveOrderListCallback(this, callback));
    }

    /**
     * authData is nested as an object inside the body next to type. If any put throws, the catch
     * ignores it and the keys already added are still sent.
     */
    public void thirdPartyLogin(int type, JSONObject authData, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("authData", authData);
            object.put("installationId", MLInstallation.getCurrentInstallation().getInstallationId());
        } catch (JSONException e ) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.thirdpartyLogin(body).enqueue(new ThirdPartyLoginCallback(this, callback));
    }

    public void checkCopyRight(ApiCallback<ResponseBody> callback) {
        api.checkCopyRightShow().enqueue(new CopyRightCallback(this, callback));
    }

    public void postSaleService(SaleService service, ApiCallback<ResponseBody> callback) {
        api.postSaleService(service).enqueue(new SaleServiceCallback(this, callback));
    }

    /**
     * The user id travels as its own argument and only the amount goes in the body, e.g. 12.5
     * gives {"balance":12.5}; put rejects NaN or infinite values with JSONException, and the body
     * sent is then {}.
     */
    public void exchangeBalance(String userId, double balance, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("balance", balance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.exchangeBalance(userId, body).enqueue(new ExchangeBalanceCallback(this, callback));
    }

    /**
     * Same filter scheme as getReserveOrders, but the user id is its own argument and only
     * favorType is filtered, e.g. favorType 2 gives the encoded filter %7B%22favorType%22:2%7D.
     */
    public void getFavor(String userId, int favorType, int skip, int limit, ApiCallback<FavorList> callback) {
        ToastUtils.log("getFavor  user : " + userId + "type : "+ favorType);
        ToastUtils.log("getFavor skip/limit : " + skip + "/" + limit);
        JSONObject object = new JSONObject();
        try {
            object.put("favorType", favorType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ToastUtils.log("getFavor where : " + Uri.encode(object.toString(), ":"));
        api.getFavor(userId, skip, limit, Uri.encode(object.toString(), ":"), "-createdAt").enqueue(new FavorListCallback(this, callback));
    }

    public void getIntegralDetail(String userId, int skip, int limit, ApiCallback<MaxResponse<PointDetail>> callback) {
        JSONObject object = new JSONObject();
        try {
            // only records whose integral is not zero
            JSONObject ne = new JSONObject();
            ne.put("$ne", 0);
            object.put("integral", ne);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The filter {"integral":{"$ne":0}} is sent as %7B%22integral%22:%7B%22%24ne%22:0%7D%7D,
        // because "$" is escaped while ":" is not.
        api.getIntegralDetail(userId, skip, limit, Uri.encode(object.toString(), ":"), "-createdAt").enqueue(new PointDetailCallback(this, callback));
    }

    /**
     * Unlike the filtered list methods, sort and status come from the caller and go to the service
     * as they are, with no JSON filter or encoding here.
     */
    public void getServiceProgressList(String userId, int skip, int limit, String sort, String status, ApiCallback<MaxResponse<SaleServiceProgress>> callback) {
        ToastUtils.log("getOrderList userId : " + userId);
        ToastUtils.log("getOrderList skip/limit : " + skip + "/" + limit);
        ToastUtils.log("getOrderList sort : " + sort);
        api.getServiceProgressList(userId, skip, limit, sort, status).enqueue(new ServiceProgressCallback(this, callback));
    }

    /**
     * keyword carries the search text and is sent unmodified alongside the status filter.
     */
    public void getOrderList(String userId, int skip, int limit, String sort, String status, String keyword, ApiCallback<MaxResponse<Order>> callback) {
        ToastUtils.log("getOrderList userId : " + userId);
        ToastUtils.log("getOrderList skip/limit : " + skip + "/" + limit);
        ToastUtils.log("getOrderList sort : " + sort);
        ToastUtils.log("getOrderList search : " + keyword);
        api.getOrderList(userId, skip, limit, sort, status, keyword).enqueue(new OrderCallback(this, callback));
    }

    /**
     * Sends only {"phone": ...}; validateAndSend builds the same body but posts it to a different
     * service method.
     */
    public void sendSms(String phone, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
        } catch (JSONException e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.sendSms(body).enqueue(new SendSmsCallback(this, callback));
    }

    /**
     * Order id and status are separate arguments; no body is built.
     */
    public void updateOrderStatus(String userId, String orderId, int status, ApiCallback<ResponseBody> callback) {
        ToastUtils.log("updateOrderStatus userId : " + userId);
        ToastUtils.log("updateOrderStatus orderId : " + orderId);
        ToastUtils.log("updateOrderStatus status : " + status);
        api.updateOrderStatus(userId, orderId, status).enqueue(new OrderStatusCallback(this, callback));
    }

    /**
     * Catching Exception here also covers a failure from MLInstallation; phone and password are
     * already in the object then, so they are sent without installationId.
     */
    public void loginWithPassword(String phone, String pwd, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("password", pwd);
            object.put("installationId", MLInstallation.getCurrentInstallation().getInstallationId());
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.loginWithPws(body).enqueue(new LoginCallback(this, callback));
    }

    /**
     * The SMS code goes under the key code beside the new password; changePassword posts to the
     * same resetPwd service method with originalPassword in place of code.
     */
    public void resetPassword(String phone, String smsCode, String pwd, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("code", smsCode);
            object.put("password", pwd);
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.resetPwd(body).enqueue(new ResetPasswordCallback(this, callback));
    }

    /**
     * Old and new numbers each carry their own SMS code; the four values go in one body under
     * originalPhone, originalCode, newPhone and newCode.
     */
    public void resetPhone(String oldPhone, String oldCode, String newPhone, String newCode, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("originalPhone", oldPhone);
            object.put("originalCode", oldCode);
            object.put("newPhone", newPhone);
            object.put("newCode", newCode);
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.resetPhone(body).enqueue(new ResetPhoneCallback(this, callback));
    }

    public void updateUser(String userId, String nickName, String avatar, String signature, String background, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            // signature and background are added only when non-null and non-empty. nickName and
            // icon are put on every call. Android's JSONObject drops a key whose value is null, so
            // nickName "" is sent as "" while a null nickName leaves the key out.
            if (!TextUtils.isEmpty(signature))
                object.put("signature", signature);
            if (!TextUtils.isEmpty(background))
                object.put("background", background);
            object.put("nickName", nickName);
            object.put("icon", avatar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.updateUser(userId, body).enqueue(new UpdateUserCallback(this, callback));
    }

    /**
     * object must be non-null, since toString runs before any request is made. A single
     * RegisterCallback serves whichever service method is chosen below.
     */
    public void registerOrLogin(String userId, JSONObject object, ApiCallback<ResponseBody> callback) {
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RegisterCallback registerCallback = new RegisterCallback(this, callback);
        // an existing anonymous user is verified, otherwise a plain register/login is done
        if(userId != null) {
            api.verifyAnonymous(userId, body).enqueue(registerCallback);
        }
        else {
            api.registerOrLogin(body).enqueue(registerCallback);
        }
    }

    /**
     * The caller's JSON is posted as it stands; nothing is added here.
     */
    public void applyAccount(JSONObject object, ApiCallback<ResponseBody> callback) {
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.applyAccount(body).enqueue(new ApplyAccountCallback(this, callback));
    }

    public void uploadIcon(byte[] bytes, ApiCallback<ResponseBody> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), bytes);
        api.uploadIcon(body).enqueue(new UploadIconCallback(this, callback));
    }

    public void getDistributorList(ApiCallback<DistributorList> callback) {
        api.getDistribution().enqueue(new DistributorListCallback(this, callback));
    }

    public void getBalanceDetail(String userId, int skip, int limit, ApiCallback<MaxResponse<BalanceDetail>> callback) {
        JSONObject object = new JSONObject();
        try {
            // excludes records of use type "06"
            JSONObject ne = new JSONObject();
            ne.put("$ne", "06");
            object.put("useType", ne);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The filter {"useType":{"$ne":"06"}} is sent as
        // %7B%22useType%22:%7B%22%24ne%22:%2206%22%7D%7D.
        api.getBalanceDetail(userId, skip, limit, Uri.encode(object.toString(), ":"), "-createdAt").enqueue(new BalanceDetailCallback(this, callback));
    }

    public void validateAndSend(String phone, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.validateAndSend(body).enqueue(new ValidateAndSendCallback(this, callback));
    }

    /**
     * Phone and code travel together in one body, and the reply comes back as a raw ResponseBody
     * for the caller to parse.
     */
    public void checkSmsCode(String phone, String code, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("code", code);
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.checkSMSCode(body).enqueue(new CheckSmsCodeCallback(this, callback));
    }

    /**
     * Reuses resetPwd on the service but sends originalPassword instead of an SMS code; its result
     * goes through ChangePasswordCallback.
     */
    public void changePassword(String phone, String oldPwd, String newPwd, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
            object.put("originalPassword", oldPwd);
            object.put("password", newPwd);
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.resetPwd(body).enqueue(new ChangePasswordCallback(this, callback));
    }

    /**
     * Argument names differ from the body keys: name is sent as memberName and cardNo as bankcard,
     * while userId goes as a separate argument.
     */
    public void addBankCard(String userId, String name, String cardNo, String bankName, ApiCallback<ResponseBody> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("bankName", bankName);
            object.put("bankcard", cardNo);
            object.put("memberName", name);
        } catch (Exception e) {
        }
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.addBankCard(userId, body).enqueue(new AddBankCardCallback(this, callback));
    }

    /**
     * Whatever keys object holds are sent unchanged; object must be non-null.
     */
    public void updateUserCustomAttr(String userId, JSONObject object, ApiCallback<ResponseBody> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        api.updateUserCustomAttr(userId, body).enqueue(new CustomAttrCallback(this, callback));
    }

    public void getIntegralDec(ApiCallback<ResponseBody> callback) {
        api.getIntegralDec().enqueue(new IntegralDecCallback(this, callback));
    }

    public void getUser(String userId, ApiCallback<ResponseBody> callback) {
        api.getUser(userId).enqueue(new UserCallback(this, callback));
    }

    /**
     * The phone is wrapped in a JSON filter and encoded like the list queries, e.g.
     * {"phone":"123"} becomes %7B%22phone%22:%22123%22%7D; the reply is typed as
     * MaxResponse<Object>.
     */
    public void checkPhoneExist(String userId, String phone, ApiCallback<MaxResponse<Object>> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phone", phone);
        } catch (Exception e) {
        }
        api.checkPhoneExist(userId, Uri.encode(object.toString(), ":")).enqueue(new MaxResponseObjectCallback(this, callback));
    }

    public void postApply(String userId, JSONObject object, ApiCallback<ResponseBody> callback) {
        String json = object.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        api.postApply(userId, body).enqueue(new PostApplyCallback(this, callback));
    }

    public void getBankList(ApiCallback<MaxResponse<Bank>> callback) {
        api.getBankList().enqueue(new BankListCallback(this, callback));
    }

    public void getCheckSign(String userId, ApiCallback<ResponseBody> callback) {
        api.getCheckSign(userId).enqueue(new CheckSignCallback(this, callback));
    }

    public void deleteFavor(String userId, String favorId, ApiCallback<ResponseBody> callback) {
        api.deleteFavor(userId, favorId).enqueue(new DeleteFavorCallback(this, callback));
    }

    public void sign(String userId, ApiCallback<ResponseBody> callback) {
        api.sign(userId).enqueue(new SignCallback(this, callback));
    }

    /**
     * Only the user id is sent here, with no body, unlike exchangeBalance, which posts an amount.
     */
    public void getExchangeBalance(String userId, ApiCallback<ResponseBody> callback) {
        api.getExchangeBalance(userId).enqueue(new ExchangeBalanceInfoCallback(this, callback));
    }

    /**
     * Calls getStatement on the service with the given appId.
     */
    public void getAppInfo(String appId, ApiCallback<ResponseBody> callback) {
        api.getStatement(appId).enqueue(new StatementCallback(this, callback));
    }

    public void getRegisterAgreement(String appId, ApiCallback<ResponseBody> callback) {
        api.getRegisterAgreement(appId).enqueue(new RegisterAgreementCallback(this, callback));
    }

    public void getUserBankCards(String userId, ApiCallback<MaxResponse<BankCardInfo>> callback) {
        api.getUserBankCards(userId).enqueue(new BankCardsCallback(this, callback));
    }

    public void delBankCard(String cardId, ApiCallback<ResponseBody> callback) {
        api.delBankCard(cardId).enqueue(new DelBankCardCallback(this, callback));
    }

    public void getDrawingInfo(String userId, ApiCallback<ResponseBody> callback) {
        api.getDrawingInfo(userId).enqueue(new DrawingInfoCallback(this, callback));
    }
}
