/*
 * Turns a tap on the pay button into a payment request: it fills a new MLPayParam from the order
 * fields held on PayActivity, stores it in the activity's payParam, and starts payment on the
 * channel the adapter marks as selected.
 */
package com.ixdelin.mobile.module.common.activities;

import android.view.View;

import com.dalvomex.MLPayParam;
import com.ixdelin.mobile.module.common.CommonResourceIds;

import java.util.HashMap;

class PayButtonClickListener implements View.OnClickListener {

    final PayActivity activity;

    PayButtonClickListener(PayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap extrasMap = new HashMap<>();
        // The app id and PayActivity's payType go along as extras on the request.
        extrasMap.put("appid", activity.getString(CommonResourceIds.app_id));
        extrasMap.put("orderType", activity.payType);
        activity.payParam = new MLPayParam();
        activity.payParam.setSubject(activity.orderSubject);
        activity.payParam.setBillNum(activity.orderId);
        // The cast drops any fractional part, so an orderPrice of 12.9 is sent as 12.
        activity.payParam.setTotalFee((int)activity.orderPrice);
        activity.payParam.setExtras(extrasMap);
        // Selected types 3, 2 and 5 each pick a channel; any other value leaves payParam built but
        // starts no payment.
        if(activity.adapter.getSelectedType() == 3){
            activity.payParam.setChannel(MLPayParam.Channel.WECHAT_APP);
            //Call Pay
            activity.pay(activity.payParam);
        }else if(activity.adapter.getSelectedType() == 2){
            activity.payParam.setChannel(MLPayParam.Channel.ALIPAY_APP);
            //Call Pay
            activity.pay(activity.payParam);
        }else if(activity.adapter.getSelectedType() == 5){
            // Unlike the other two channels, this one starts through checkPermissionAndPay rather
            // than pay.
            activity.payParam.setChannel(MLPayParam.Channel.UNION_APP);
            activity.checkPermissionAndPay();
        }
    }
}
