/*
 * Chooses where a tapped user name leads after the relation lookup. An existing relation opens the
 * user's circle page. With no relation, and while the im resource is below 1000, an implicit goto
 * intent opens the IM module's user-info screen. Otherwise a toast says the module is missing. A
 * lookup error shows a response-error toast.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;
import android.net.Uri;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.entity.Relation;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONObject;

class UserNameRelationHandler extends DataHandler<Relation> {

    final UserNameClickableSpan parent;

    UserNameRelationHandler(UserNameClickableSpan parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Relation relation) {
        if (relation != null) {
            Intent intent = new Intent(parent.activity, UserCircleActivity.class);
            intent.putExtra("intent_key_user", parent.user);
            parent.activity.startActivity(intent);
        } else {
            if (parent.activity.getResources().getInteger(R.integer.im) < 1000) {
                // not related yet: open the user's info page in the IM module
                try {
                    Intent intent = new Intent();
                    intent.setAction("ixdelin.action.goto");
                    // The URI's scheme comes from the app_id string and is followed by
                    // module.im.userinfo. Only an activity that handles both this action and this
                    // data can receive the intent.
                    intent.setData(Uri.parse(parent.activity.getString(CircleStringResources.app_id) + "://module.im.userinfo"));
                    // The user is sent as a JSON string in member_gson, using getTrueNickName.
                    // JSONObject.put with a null value leaves that key out.
                    JSONObject user = new JSONObject();
                    user.put("id", parent.user.getId());
                    user.put("background", parent.user.getBackground());
                    user.put("icon", parent.user.getIcon());
                    user.put("nickName", parent.user.getTrueNickName());
                    user.put("signature", parent.user.getSignature());
                    user.put("remarkName", parent.user.getRemarkname());
                    intent.putExtra("member_gson", user.toString());
                    parent.activity.startActivity(intent);
                } catch (Exception e) {
                    // Any exception here, including the one thrown when no activity can handle the
                    // intent, leads to the same missing-module toast as the resource check.
                    ToastUtils.showToast(parent.activity, CircleStringResources.fragment_circle_no_im_module);
                }
            } else {
                ToastUtils.showToast(parent.activity, CircleStringResources.fragment_circle_no_im_module);
            }
        }
    }

    @Override
    public void onError(HermsException e) {
        ToastUtils.showToast(parent.activity, CircleStringResources.fragment_circle_response_error);
    }
}
