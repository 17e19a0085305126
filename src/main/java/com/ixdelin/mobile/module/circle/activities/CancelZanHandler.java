/*
 * Applies a successful zan deletion to the detail screen. It removes the current user's zan from
 * the circle, clears myZan so the next FavoriteClickListener tap creates a zan instead of deleting
 * one, and resets the toolbar icon. A failure is ignored and leaves all state unchanged.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.view.View;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.R;

class CancelZanHandler extends DataHandler<Void> {

    final FavoriteClickListener parent;

    CancelZanHandler(FavoriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // remove() finds myZan by equals, so this entry must match the object FavoriteZanHandler
        // added to the same list.
        parent.activity.circle.getZans().remove(parent.activity.myZan);
        parent.activity.myZan = null;
        parent.activity.zanButton.setBackgroundResource(R.mipmap.ic_favorite_toolbar);
        // The button reverts. While other likes remain, the names are rebound. Otherwise the
        // like area and its divider line are hidden.
        if (parent.activity.circle.getZans() != null && parent.activity.circle.getZans().size() > 0) {
            parent.activity.zansArea.setVisibility(View.VISIBLE);
            parent.activity.bindZanNames(parent.activity.zansText, parent.activity.circle.getZans());
            parent.activity.zansCommentsLine.setVisibility(View.VISIBLE);
        } else {
            parent.activity.zansArea.setVisibility(View.GONE);
            parent.activity.zansCommentsLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(HermsException e) {

    }
}
