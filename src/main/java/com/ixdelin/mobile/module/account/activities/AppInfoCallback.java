/*
 * Fills the link fields and two text views of AboutActivity from an app-info JSON reply; request
 * errors are ignored.
 */
package com.ixdelin.mobile.module.account.activities;

import com.ixdelin.mobile.module.account.api.ApiCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class AppInfoCallback implements ApiCallback<ResponseBody> {
    final AboutActivity activity;

    AppInfoCallback(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onSuccess(final ResponseBody responseBody) {
        try {
            // getString throws on any missing key, so fields are set only up to that key and the
            // views stay untouched; the exception is swallowed.
            final JSONObject jsonObject = new JSONObject(new String(responseBody.bytes()));
            this.activity.serviceUrl = jsonObject.getString("service");
            this.activity.disclaimerUrl = jsonObject.getString("law");
            this.activity.companyName = jsonObject.getString("slogan");
            this.activity.slogan = jsonObject.getString("copyright");
            this.activity.sloganView.setText(this.activity.companyName);
            this.activity.companyView.setText(this.activity.slogan);
        }
        catch (Exception ex) {}
    }
}
