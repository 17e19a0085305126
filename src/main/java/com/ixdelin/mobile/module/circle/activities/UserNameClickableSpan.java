/*
 * Makes a user name inside text clickable and draws it in blue without an underline. A user with
 * no id only gets an error toast. The current user goes straight to their own circle page. For any
 * other user, a relation lookup runs first, and UserNameRelationHandler turns its result into
 * navigation.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ColorResources;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.ToastUtils;

class UserNameClickableSpan extends ClickableSpan {

    final CircleDetailActivity activity;
    final User user;

    UserNameClickableSpan(CircleDetailActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View widget) {
        if (TextUtils.isEmpty(user.getId())) {
            ToastUtils.showToast(activity, CircleStringResources.activity_user_detail_to_user_detail_failed);
        } else {
            // currentUserId is the receiver of equals, so it must be non-null here. user.getId()
            // is already known to be non-empty.
            if (activity.currentUserId.equals(user.getId())) {
                Intent intent = new Intent(activity, UserCircleActivity.class);
                intent.putExtra("intent_key_user", user);
                activity.startActivity(intent);
            } else {
                MLHermes.getRelationManager().getRelation(activity.currentUserId, user.getId(), new UserNameRelationHandler(this));
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass call comes first, so the color and underline set after it are the ones
        // drawn.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(ColorResources.text_color_blue));
        ds.setUnderlineText(false);
    }
}
