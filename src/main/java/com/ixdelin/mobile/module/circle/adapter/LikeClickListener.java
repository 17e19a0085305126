/*
 * Toggles the current user's like on a circle, using the like label's text as the state. The label
 * flips at once, before any reply. ZanDeleteHandler or ZanAddHandler then updates the circle's
 * like list and the row, or restores the label on error.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.fragments.UserCircleFragment;
import com.ixdelin.mobile.module.circle.fragments.UserHomeFragment;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.Zan;

class LikeClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleViewHolder holder;
    final Circle circle;

    LikeClickListener(CircleAdapter adapter, CircleViewHolder holder, Circle circle) {
        this.adapter = adapter;
        this.holder = holder;
        this.circle = circle;
    }

    @Override
    public void onClick(View v) {
        String likeLabel = holder.likeView.getText().toString();
        // A label matching neither the cancel text nor the like text leads to no action.
        if (likeLabel.equals(adapter.context.getString(CircleStringResources.activity_circle_like_cancel))) {
            holder.likeView.setText(CircleStringResources.activity_circle_like);
            // Only the first like whose user id matches the current user is removed, and its
            // objectId is what deleteComment receives.
            for (int iterator = 0; iterator < circle.getZans().size(); iterator++) {
                if (adapter.userId.equals(circle.getZans().get(iterator).getUser().getId())) {
                    final Zan zan = circle.getZans().get(iterator);
                    MLHermes.getCommentManager().deleteComment(zan.getObjectId(), new ZanDeleteHandler(this, zan));
                    break;
                }
            }
        } else if (likeLabel.equals(adapter.context.getString(CircleStringResources.activity_circle_like))) {
            holder.likeView.setText(CircleStringResources.activity_circle_like_cancel);
            holder.likeView.setCompoundDrawablesWithIntrinsicBounds(ResourceDrawables.ic_timeline_like, 0, 0, 0);
            // True only when the adapter's fragment is a UserCircleFragment or a UserHomeFragment.
            boolean isFriendCircle = adapter.fragment instanceof UserCircleFragment || adapter.fragment instanceof UserHomeFragment;
            // The circle author's id is passed as both of the last two id arguments.
            MLHermes.getCommentManager().favoriteComment(adapter.userId, circle.getObjectId(), isFriendCircle, circle.getUser().getId(), circle.getUser().getId(), new ZanAddHandler(this));
        }
    }
}
