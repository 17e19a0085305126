/*
 * Fills one friend-request row with the sender's avatar, nickname and message, and styles the
 * accept button according to the request's state.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Relation;

public class FriendRequestViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView requestInfoView;
    /**
     * Package-visible, unlike the other views, so other classes in this package can reach it.
     */
    Button acceptButton;

    public FriendRequestViewHolder(View itemView) {
        super(itemView);

        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        nicknameView = (TextView) itemView.findViewById(R.id.username);
        requestInfoView = (TextView) itemView.findViewById(R.id.request_info);
        acceptButton = (Button) itemView.findViewById(R.id.accept);
    }

    public void bindRelation(Context context, Relation relation) {
        nicknameView.setText(relation.getNickname());
        requestInfoView.setText(relation.getMessage());

        // Only state 1 changes the button: it gets the accept label, white text, the button
        // background and is enabled. Every other state leaves the button as it was inflated or
        // last bound.
        if (relation.getState() == 1) {
            acceptButton.setText(context.getString(R.string.activity_new_friend_accept));
            acceptButton.setTextColor(Color.WHITE);
            acceptButton.setBackgroundResource(R.drawable.btn_bg);
            acceptButton.setEnabled(true);
        }

        // The same user image serves as the placeholder while loading and as the fallback on a
        // load error; centerInside with fit() scales the whole picture into the view without
        // cropping.
        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(relation.getIcon()))
                .transform(new CircleTransform())
                .placeholder(R.mipmap.ic_user)
                .error(R.mipmap.ic_user)
                .centerInside()
                .fit()
                .into(avatarView);
    }
}
