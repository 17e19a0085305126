/*
 * Parses the delivery-fee response body as JSON and shows its fee field, divided by 100, in
 * ProductDetailActivity's deliverMoneyText, then adjusts the money unit in that view. A failed
 * request, read error or parse error only logs or prints, leaving the text unchanged.
 */
package com.ixdelin.mobile.module.product.activities;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.api.ResponseCallback;

class FreightCallback implements ResponseCallback<ResponseBody> {
    final ProductDetailActivity activity;

    FreightCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.log("calcFee throwable : " + throwable.getMessage());
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            ToastUtils.log("calcFee jsonObject : " + jsonObject);
            // optInt returns 0 when fee is missing or not numeric, so the text then shows a zero
            // fee.
            int fee = jsonObject.optInt("fee");
            activity.deliverMoney.setText(
                    String.format(activity.getString(Strings.activity_product_detail_deliver_fee), fee / 100f));
            DisplayUtils.replaceMoneyUnitInView(activity.deliverMoney);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
