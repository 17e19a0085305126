/*
 * Sets UserInfoActivity's action buttons from the user info the IM client returns. If the shown
 * member's id is among the friends, chat and delete are shown and add-friend is hidden. Otherwise
 * only add-friend is shown, and the remark row is hidden too.
 */
package com.ixdelin.mobile.module.im.activities;

import android.view.View;
import android.widget.Button;

import com.dalvomex.im.SimpleDataHandler;
import com.dalvomex.im.entity.UserInfo;
import com.ixdelin.mobile.module.im.R;

class UserInfoHandler extends SimpleDataHandler {

    final Button chatButton;

    final Button deleteButton;

    final Button addFriendButton;

    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity, Button addFriendButton, Button deleteButton,
                    Button chatButton) {
        this.activity = activity;
        this.addFriendButton = addFriendButton;
        this.deleteButton = deleteButton;
        this.chatButton = chatButton;
    }

    @Override
    public void onSuccess(Object userInfo) {
        handleUserInfo((UserInfo)userInfo);
    }

    public void handleUserInfo(UserInfo userInfo) {
        // Only the non-friend branch changes remark_layout; the friend branch leaves it in
        // whatever state it already had.
        if (userInfo.getFriends().contains(activity.member.getId())) {
            addFriendButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            chatButton.setVisibility(View.VISIBLE);
        }else {
            addFriendButton.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.remark_layout).setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
        }
    }
}
