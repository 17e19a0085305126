/*
 * Toggles the current user's zan on the displayed circle. A non-null myZan means one already
 * exists, so it is deleted by object id and CancelZanHandler updates the screen. Otherwise a new
 * zan is requested, and FavoriteZanHandler records it.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.dalvomex.social.MLHermes;

class FavoriteClickListener implements View.OnClickListener {

    final CircleDetailActivity activity;

    FavoriteClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.myZan != null) {
            MLHermes.getCommentManager().deleteComment(activity.myZan.getObjectId(), new CancelZanHandler(this));
        } else {
            MLHermes.getCommentManager().favoriteComment(activity.currentUserId, activity.circle.getObjectId(), activity.isFriendCircle, activity.circle.getUser().getId(), activity.circle.getUser().getId(), new FavoriteZanHandler(this));
        }
    }
}
