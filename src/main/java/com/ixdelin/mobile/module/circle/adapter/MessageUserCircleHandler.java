/*
 * Handles the reply to a relation lookup started from MessageAdapter and opens a page for the
 * captured user. onSuccess casts the response to Relation and passes it to openUserPage, while
 * onError only shows a response-error toast. A non-null relation opens UserCircleActivity with the
 * user as an extra. A null relation instead tries an implicit intent to an outside user-info
 * screen and falls back to the no-IM-module toast.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Intent;
import android.net.Uri;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.entity.Relation;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceIntegers;
import com.ixdelin.mobile.module.circle.activities.UserCircleActivity;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONObject;

class MessageUserCircleHandler extends DataHandler {

    private final MessageAdapter mAdapter;
    private final User mUser;

    MessageUserCircleHandler(MessageAdapter adapter, User user) {
        mAdapter = adapter;
        mUser = user;
    }

    @Override
    public void onSuccess(Object response) {
        // A response of any other type throws ClassCastException here; a null response passes
        // through as null and takes the fallback path.
        openUserPage((Relation) response);
    }

    @Override
    public void onError(HermsException exception) {
        ToastUtils.show(mAdapter.context, CircleStringResources.fragment_circle_response_error);
    }

    public void openUserPage(Relation relation) {
        if (relation != null) {
            Intent intent = new Intent(mAdapter.context, UserCircleActivity.class);
            intent.putExtra("intent_key_user", mUser);
            mAdapter.context.startActivity(intent);
        } else {
            // The implicit route is tried only while the ResourceIntegers.im integer resource is
            // below 1000; otherwise the toast shows at once.
            if (mAdapter.context.getResources().getInteger(ResourceIntegers.im) < 1000) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("ixdelin.action.goto");
                    // The URI has the form <app_id>://module.im.userinfo with the goto action, so
                    // only an activity registered for that scheme, host and action can receive it.
                    intent.setData(Uri.parse(mAdapter.context.getString(CircleStringResources.app_id) + "://module.im.userinfo"));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", mUser.getId());
                    jsonObject.put("background", mUser.getBackground());
                    jsonObject.put("icon", mUser.getIcon());
                    jsonObject.put("nickName", mUser.getTrueNickName());
                    jsonObject.put("signature", mUser.getSignature());
                    jsonObject.put("remarkName", mUser.getRemarkname());
                    intent.putExtra("member_gson", jsonObject.toString());
                    mAdapter.context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(mAdapter.context, CircleStringResources.fragment_circle_no_im_module);
                }
            } else {
                ToastUtils.show(mAdapter.context, CircleStringResources.fragment_circle_no_im_module);
            }
        }
    }
}
