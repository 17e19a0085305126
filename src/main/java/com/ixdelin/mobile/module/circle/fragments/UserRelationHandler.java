/*
 * Takes the relation lookup started by RelationClickListener and decides where a tap on the user
 * shown in UserHomeFragment leads. It reaches the fragment and its user through the listener, so
 * both are read when the reply arrives, not when the tap happened. A non-null relation opens
 * UserDetailActivity. Otherwise the user's profile is sent as JSON to an IM screen, reached
 * through a custom action and a URI built from the app_id string. When the im integer resource is
 * 1000 or more, only a toast is shown.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.net.Uri;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.entity.Relation;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceIntegers;
import com.ixdelin.mobile.module.circle.activities.UserDetailActivity;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONObject;

/**
 * A tap on another user's header: with a relation the friend's profile opens (request 3 brings the
 * user back with a new remark); without one, the user opens in the IM module.
 */
class UserRelationHandler extends DataHandler<Relation> {
    final RelationClickListener listener;

    UserRelationHandler(RelationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Relation relation) {
        UserHomeFragment fragment = listener.fragment;
        User user = fragment.user;
        if (relation != null) {
            Intent intent = new Intent(fragment.context, UserDetailActivity.class);
            intent.putExtra("intent_key_user", user);
            fragment.startActivityForResult(intent, 3);
        } else if (fragment.context.getResources().getInteger(ResourceIntegers.im) >= 1000) {
            ToastUtils.showToast(fragment.context, CircleStringResources.fragment_circle_no_im_module);
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("ixdelin.action.goto");
                intent.setData(Uri.parse(fragment.context.getString(CircleStringResources.app_id) + "://module.im.userinfo"));
                // The IM screen receives the user as this JSON under "member_gson"; the nickname
                // comes from getTrueNickName, and the remark travels separately as remarkName.
                JSONObject json = new JSONObject();
                json.put("id", user.getId());
                json.put("background", user.getBackground());
                json.put("icon", user.getIcon());
                json.put("nickName", user.getTrueNickName());
                json.put("signature", user.getSignature());
                json.put("remarkName", user.getRemarkname());
                intent.putExtra("member_gson", json.toString());
                fragment.startActivity(intent);
            } catch (Exception e) {
                ToastUtils.showToast(fragment.context, CircleStringResources.fragment_circle_no_im_module);
            }
        }
    }

    @Override
    public void onError(HermsException e) {
        // A failed lookup opens nothing and shows the generic response-error toast.
        ToastUtils.showToast(listener.fragment.context, CircleStringResources.fragment_circle_response_error);
    }
}
