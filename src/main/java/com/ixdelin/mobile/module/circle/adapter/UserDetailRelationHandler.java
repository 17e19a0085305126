/*
 * Acts on the relation lookup started in UserCircleActivity when the author of the first circle is
 * tapped. A non-null relation opens UserDetailActivity for that user. With none, it tries an
 * implicit intent to a user-info screen, unless the im integer resource blocks it. Lookup and
 * launch failures each end in a toast.
 */
package com.ixdelin.mobile.module.circle.adapter;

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

class UserDetailRelationHandler extends DataHandler<Relation> {
    final CircleAdapter adapter;
    final User user;

    UserDetailRelationHandler(CircleAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onSuccess(Relation relation) {
        // A non-null relation opens the detail screen with the User object as an extra.
        if (relation != null) {
            Intent userDetailIntent = new Intent(adapter.context, UserDetailActivity.class);
            userDetailIntent.putExtra("intent_key_user", user);
            adapter.context.startActivity(userDetailIntent);
        } else {
            final int imLevel = adapter.context.getResources().getInteger(ResourceIntegers.im);
            // At 1000 or more the no-IM-module toast is shown and no intent is tried.
            if (imLevel >= 1000) {
                ToastUtils.showToast(adapter.context, CircleStringResources.fragment_circle_no_im_module);
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction("ixdelin.action.goto");
                    // The data URI is the app_id string followed by ://module.im.userinfo;
                    // together with the action it selects the receiving screen.
                    intent.setData(Uri.parse(adapter.context.getString(CircleStringResources.app_id) + "://module.im.userinfo"));
                    // The user's fields travel as one JSON string in the member_gson extra rather
                    // than as the User object.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", user.getId());
                    jsonObject.put("background", user.getBackground());
                    jsonObject.put("icon", user.getIcon());
                    jsonObject.put("nickName", user.getTrueNickName());
                    jsonObject.put("signature", user.getSignature());
                    jsonObject.put("remarkName", user.getRemarkname());
                    intent.putExtra("member_gson", jsonObject.toString());
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(adapter.context, CircleStringResources.fragment_circle_no_im_module);
                }
            }
        }
    }

    @Override
    public void onError(HermsException ex) {
        // A failed lookup opens nothing and only shows the response-error toast.
        ToastUtils.showToast(adapter.context, CircleStringResources.fragment_circle_response_error);
    }
}
