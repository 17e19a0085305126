/*
 * Parses the sign-in response body as JSON. When it reports isSign, it toasts the current sign
 * count in a localized message. Errors are only logged.
 */
package com.ixdelin.mobile.appmaker.activities;

import com.ixdelin.mobile.appmaker.api.ResultCallback;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.yxg.app.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class SignStatusCallback implements ResultCallback<ResponseBody> {
   final MainActivity mainActivity;

   SignStatusCallback(MainActivity mainActivity) {
      this.mainActivity = mainActivity;
   }

   public void onError(Throwable error) {
      ToastUtils.log(error.getMessage());
   }

   public void onSuccess(ResponseBody body) {
      try {
         JSONObject json = new JSONObject(new String(body.bytes()));
         // optBoolean gives false when the key is missing, so no toast appears. For example,
         // {"isSign":true,"currentNum":3} formats 3 into the app_sign_day string.
         if (json.optBoolean("isSign")) {
            int currentNum = json.getInt("currentNum");
            ToastUtils.show(mainActivity, String.format(mainActivity.getString(R.string.app_sign_day), currentNum));
         }
      } catch (Exception e) {
         ;
      }

   }
}
