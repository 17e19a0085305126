/*
 * Shows a group's members as avatar-and-name tiles, optionally followed by one extra tile for
 * adding members. Member tiles open a user profile through MemberClickListener, and the add tile
 * opens the add screen through AddMemberClickListener. Both listeners read context, groupId and
 * members back from this adapter.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Member;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter {

    Context context;
    List<Member> members;
    String groupId;
    /**
     * When true, the item count is one more than the member count, and the last position holds the
     * add tile.
     */
    private boolean showAddButton;


    public GroupMemberAdapter(Context context, List<Member> members, String groupId,
                              boolean showAddButton) {
        this.context = context;
        this.members = members;
        this.groupId = groupId;
        this.showAddButton = showAddButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItemView((GroupMemberViewHolder) holder, position);
    }

    public GroupMemberViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mim_item_chat_user, parent, false);
        return new GroupMemberViewHolder(view);
    }

    public void bindItemView(final GroupMemberViewHolder holder, int position) {

        // The position just past the last member is the add tile. For example, 3 members with the
        // add button give 4 items, and position 3 lands here; without the add button this position
        // is never bound.
        if (position == members.size()) {
            Picasso.with(context)
                    .load(R.mipmap.btn_add_normal)
                    .transform(new CircleTransform())
                    .into(holder.avatarView);
            // The name is cleared because a recycled holder may still show a member's name.
            holder.nameView.setText("");
            holder.itemView.setOnClickListener(new AddMemberClickListener(this));

        } else {
            Member member = members.get(position);

            Picasso.with(context)
                    .load(ImageUrlUtils.getImageUrl(member.getIcon()))
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_user)
                    .into(holder.avatarView);

            holder.nameView.setText(member.getNickName());

            holder.itemView.setOnClickListener(new MemberClickListener(this, member));
        }

    }

    @Override
    public int getItemCount() {
        return showAddButton ? members.size() + 1 : members.size();
    }
}
