/*
 * Runs a payment in two hops: the charge request goes out on the SDK executor, and the returned
 * charge is passed to its channel back on the main thread, where the activity is started. A failed
 * charge request goes straight to the callback. For UnionPay the callback is parked in the single
 * static UnionPayUtils.callback slot, so a second UnionPay payment started before the first
 * reports replaces it; every other channel gets an MLPayException with code 2001.
 */
package com.dalvomex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvomex.exception.MLException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a bill: the backend creates a charge for it (pay/charges), and the charge goes to the
 * channel's SDK. UnionPay runs in MLUnionPaymentActivity; this build holds no WeChat Pay or Alipay
 * SDK, so their bills are reported unpaid.
 */
public final class MLPayManager {

    static String wechatAppId;

    private MLPayManager() {
    }

    public static void initializeWechatPay(Context context, String wechatAppId) {
        MLPayManager.wechatAppId = wechatAppId;
    }

    /**
     * Payments go to the channels' sandbox in debug mode (TestUtils.debug()).
     */
    public static boolean isSandbox() {
        return DalvoMex.debug;
    }

    public static void doPayInBackground(final Activity activity, final MLPayParam param, final PayCallback callback) {
        // Built on the caller's thread, so a null channel fails here before any request, and null
        // extras are sent as an empty object.
        final JSONObject body = new JSONObject();
        try {
            body.put("billNum", param.getBillNum());
            body.put("subject", param.getSubject());
            body.put("totalFee", param.getTotalFee());
            body.put("channel", param.getChannel().get());
            body.put("extras", new JSONObject(param.getExtras() == null ? new HashMap<String, Object>() : param.getExtras()));
        } catch (JSONException e) {
            // Reaches the caller synchronously; no callback is made in this case.
            throw new IllegalArgumentException(e);
        }
        DalvoMex.executor.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject charge;
                try {
                    charge = new MLRestHandler().requestJSONObject(MLRequest.newBuilder().url(DalvoMex.serverUrl() + "pay/charges")
                            .headers(DalvoMex.headers()).post().body(MLRequest.Body.from(body)).build());
                } catch (MLException e) {
                    // A failed charge request ends the payment: the callback gets a null id and
                    // the error.
                    callback.internalDone(null, e);
                    return;
                }
                DalvoMex.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handToChannel(activity, param.getChannel(), charge, callback);
                    }
                });
            }
        });
    }

    private static void handToChannel(Activity activity, MLPayParam.Channel channel, JSONObject charge, PayCallback callback) {
        // Only UNION_APP is handed on; the charge's tn and objectId travel to the activity as
        // intent extras.
        if (channel == MLPayParam.Channel.UNION_APP) {
            UnionPayUtils.callback = callback;
            activity.startActivity(new Intent(activity, MLUnionPaymentActivity.class)
                    .putExtra(MLUnionPaymentActivity.EXTRA_TN, charge.optString("tn"))
                    .putExtra(MLUnionPaymentActivity.EXTRA_ID, charge.optString("objectId")));
        } else {
            // For example, a WECHAT_APP bill B1 reports "WX_APP is not available: bill B1 not
            // paid." with code 2001; billNum is read from the charge, so a charge without one
            // prints an empty string.
            callback.internalDone(null, new MLPayException(channel.get() + " is not available: bill "
                    + charge.optString("billNum") + " not paid."));
        }
    }
}
