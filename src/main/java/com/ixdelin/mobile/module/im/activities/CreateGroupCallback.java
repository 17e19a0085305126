/*
 * Handles the server reply to a group creation started by CreateGroupClickListener. On success it
 * hides the progress bar and shows a toast. It then reads the new group's id from the
 * "groupNumber" field of the JSON body and, if that is present, opens ChatActivity for it. Finally
 * it sets RESULT_OK and closes AddGroupChatActivity. On failure it hides the progress bar and
 * shows an error toast, leaving the screen open.
 */
package com.ixdelin.mobile.module.im.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.api.ApiCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class CreateGroupCallback implements ApiCallback<ResponseBody> {

    final CreateGroupClickListener handler;

    CreateGroupCallback(CreateGroupClickListener handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        handler.activity.progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(handler.activity.context, R.string.mim_toast_create_group_success);
        try {
            // A body that can't be read or isn't JSON is printed and skipped, so the activity
            // still finishes with RESULT_OK but no chat is opened.
            JSONObject jsonObject = new JSONObject(new String(body.bytes()));
            ToastUtils.log("createGroup jsonObject : " + jsonObject);
            String groupId = jsonObject.optString("groupNumber");
            if (!TextUtils.isEmpty(groupId)) {
                Intent intent = new Intent(handler.activity, ChatActivity.class);
                intent.putExtra("group_id", groupId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                handler.activity.startActivity(intent);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        handler.activity.progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(handler.activity.context, R.string.mim_toast_create_group_fail);
    }
}
