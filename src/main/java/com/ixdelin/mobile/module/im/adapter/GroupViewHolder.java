/*
 * Binds one group row of GroupListAdapter, showing the group title and the group avatar cropped to
 * a circle.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Group;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    private ImageView avatarView;
    private TextView nameView;

    public GroupViewHolder(View view) {
        super(view);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        nameView = (TextView) view.findViewById(R.id.username);
    }

    public void bindGroup(Context context, Group group) {
        nameView.setText(group.getTitle());

        // The placeholder image is shown both while loading and when the load fails; centerCrop
        // with fit() fills the view's measured size before the circle transform is applied.
        Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(group.getAvatar()))
                .placeholder(R.mipmap.ic_user_placeholder)
                .error(R.mipmap.ic_user_placeholder)
                .transform(new CircleTransform())
                .centerCrop()
                .fit()
                .into(avatarView);
    }
}
