/*
 * Handles the reply to saving custom attributes; attrJson is the payload that was sent. Only after
 * the server accepts it is it written locally under the account's customAttr key. On failure the
 * stored copy is untouched, and this callback does not roll back the activity's in-memory values.
 */
package com.ixdelin.mobile.module.account.activities;

import android.view.View;

import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class SaveAttrCallback implements ApiCallback<ResponseBody> {
    final UserInfoActivity activity;
    final JSONObject attrJson;

    SaveAttrCallback(UserInfoActivity activity, JSONObject attrJson) {
        this.activity = activity;
        this.attrJson = attrJson;
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(activity, StringResourceIds.fragment_account_update_failed);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        AccountManager.getInstance().putAccountValue(activity, "customAttr", attrJson);
        ToastUtils.showToast(activity, StringResourceIds.fragment_account_update_success);
        activity.progressBar.setVisibility(View.GONE);
    }
}
