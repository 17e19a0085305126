/*
 * Completes a like request. On success it appends a locally built like for the current user to the
 * circle and redraws the held row's likers line; on error it restores the like label.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.view.View;

import com.dalvomex.social.DataHandler;
import com.dalvomex.social.HermsException;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.circle.models.Zan;

class ZanAddHandler extends DataHandler<String> {
    final LikeClickListener likeListener;

    ZanAddHandler(LikeClickListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void onSuccess(String zanId) {
        // zanId is the new like's id. Storing it lets a later unlike delete it by objectId.
        final User userZan = new User();
        // Only id and nickname are set, the fields read by setLikeNames, onUserClick and the
        // unlike lookup in LikeClickListener.
        userZan.setId(likeListener.adapter.userId);
        userZan.setNickname(likeListener.adapter.userNickName);
        final Zan zan = new Zan();
        zan.setObjectId(zanId);
        zan.setShuoId(likeListener.circle.getObjectId());
        zan.setUser(userZan);
        likeListener.circle.getZans().add(zan);
        //点赞区域
        if (likeListener.circle.getZans() != null && likeListener.circle.getZans().size() > 0) {
            // Updates the held row directly instead of calling notifyDataSetChanged, so the other
            // rows are not rebound.
            likeListener.holder.zansArea.setVisibility(View.VISIBLE);
            likeListener.adapter.setLikeNames(likeListener.holder.zansView, likeListener.circle.getZans());
        } else {
            likeListener.holder.zansArea.setVisibility(View.GONE);
            likeListener.holder.zansCommentsLine.setVisibility(View.GONE);
        }
        // The comment area is closed whatever the like count.
        likeListener.holder.commentArea.setVisibility(View.GONE);
    }

    @Override
    public void onError(HermsException ex) {
        // Reverts the label set before the request so the next tap tries to like again.
        likeListener.holder.likeView.setText(CircleStringResources.activity_circle_like);
        likeListener.holder.commentArea.setVisibility(View.GONE);
    }
}
