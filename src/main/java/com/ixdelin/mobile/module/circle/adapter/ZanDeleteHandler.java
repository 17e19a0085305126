/*
 * Completes an unlike request. On success it removes the like from the circle and redraws or hides
 * the held row's likers line; on error it restores the cancel label.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.models.Zan;

class ZanDeleteHandler extends DataHandler<Void> {
    final LikeClickListener likeListener;
    final Zan zan;

    ZanDeleteHandler(LikeClickListener likeListener, Zan zan) {
        this.likeListener = likeListener;
        this.zan = zan;
    }

    @Override
    public void onSuccess(Void response) {
        // Removal uses the Zan reference found in LikeClickListener. For example, two likes become
        // one and the remaining name is redrawn, while one like becomes none and both the likes
        // area and the divider are hidden.
        likeListener.circle.getZans().remove(zan);
        //点赞区域
        if (likeListener.circle.getZans() != null && likeListener.circle.getZans().size() > 0) {
            likeListener.holder.zansArea.setVisibility(View.VISIBLE);
            likeListener.adapter.setLikeNames(likeListener.holder.zansView, likeListener.circle.getZans());
        } else {
            likeListener.holder.zansArea.setVisibility(View.GONE);
            likeListener.holder.zansCommentsLine.setVisibility(View.GONE);
        }
        likeListener.holder.commentArea.setVisibility(View.GONE);
    }

    @Override
    public void onError(HermsException ex) {
        // The like still exists, so the cancel label is put back and the next tap tries the unlike
        // again.
        likeListener.holder.likeView.setText(CircleStringResources.activity_circle_like_cancel);
        likeListener.holder.commentArea.setVisibility(View.GONE);
    }
}
