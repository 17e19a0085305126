/*
 * Turns the text confirmed in an input dialog into a friend invitation for the member shown on
 * UserInfoActivity. The request goes to ImRepository, and the reply goes to AddFriendCallback,
 * which reaches the activity through this listener.
 */
package com.ixdelin.mobile.module.im.activities;

import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.AddRequest;
import com.ixdelin.mobile.module.im.widget.InputCallback;

class AddFriendInputListener implements InputCallback {

    final UserInfoActivity activity;

    final String userId;

    AddFriendInputListener(UserInfoActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(String input) {
        AddRequest request = new AddRequest(userId, activity.member.getId(), input, 1);
        ImRepository.getInstance().invite(request, new AddFriendCallback(this));
    }
}
