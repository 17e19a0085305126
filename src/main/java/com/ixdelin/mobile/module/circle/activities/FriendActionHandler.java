/*
 * Handles the reply to the blacklist update sent by UserDetailActivity.updateBlackRelation.
 * Success flips the ignore button's label between ignoreText and cancelIgnoreText, so the label
 * shows the next action; failure shows a toast built from the current label.
 */
package com.ixdelin.mobile.module.circle.activities;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import org.json.JSONArray;

class FriendActionHandler extends DataHandler {
    final UserDetailActivity activity;

    FriendActionHandler(UserDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The current label alone decides the new one: cancel text becomes ignore text and the
     * reverse; any other text stays as it is.
     */
    public void toggleIgnoreState(JSONArray array) {
        if (activity.ignoreView.getText().toString().equals(activity.cancelIgnoreText)) {
            activity.ignoreView.setText(activity.ignoreText);
        } else if (activity.ignoreView.getText().toString().equals(activity.ignoreText)) {
            activity.ignoreView.setText(activity.cancelIgnoreText);
        }
    }

    @Override
    public void onError(HermsException e) {
        ToastUtils.show(activity, String.format(activity.getString(
                CircleStringResources.activity_user_detail_action_failed),
                activity.ignoreView.getText().toString()));
    }

    @Override
    public void onSuccess(Object o) {
        toggleIgnoreState((JSONArray) o);
    }
}
