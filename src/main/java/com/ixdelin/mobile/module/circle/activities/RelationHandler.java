/*
 * Receives the relation between the current user and the shown user, queried at the end of
 * UserDetailActivity's view setup, and sets the ignore button's first label from it.
 */
package com.ixdelin.mobile.module.circle.activities;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.entity.Relation;

class RelationHandler extends DataHandler {
    final UserDetailActivity activity;

    RelationHandler(UserDetailActivity activity) {
        this.activity = activity;
    }

    public void updateIgnoreText(Relation relation) {
        // A null relation, like an error, leaves the label as the layout set it.
        if (relation != null) {
            if (relation.isBlack()) {
                activity.ignoreView.setText(activity.cancelIgnoreText);
            } else {
                activity.ignoreView.setText(activity.ignoreText);
            }
        }
    }

    @Override
    public void onError(HermsException e) {
        // ignored
    }

    @Override
    public void onSuccess(Object o) {
        updateIgnoreText((Relation) o);
    }
}
