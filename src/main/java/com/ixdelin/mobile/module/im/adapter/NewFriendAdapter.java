/*
 * Lists friend requests (Relation items) in a RecyclerView. createHolder inflates one row layout
 * and stores the holder as the view's tag, and bindHolder lets the holder fill itself from its
 * relation. Only relations in state 1 get a click listener on the accept button, and only when a
 * callback was supplied.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.util.ItemClickCallback;
import com.ixdelin.mobile.module.im.models.Relation;

import java.util.List;

/**
 * 新朋友
 */

public class NewFriendAdapter extends RecyclerView.Adapter<FriendRequestViewHolder> {

    private Context context;
    private List<Relation> relations;
    /**
     * Package-visible and may be null; when it is null, bindHolder attaches no accept listener.
     */
    ItemClickCallback listener;

    public NewFriendAdapter(Context context, List<Relation> relations, ItemClickCallback listener) {
        this.context = context;
        this.relations = relations;
        this.listener = listener;
    }

    @Override
    public FriendRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FriendRequestViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public FriendRequestViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mim_item_new_friend, parent, false);
        FriendRequestViewHolder holder = new FriendRequestViewHolder(convertView);
        convertView.setTag(holder);
        return holder;
    }

    public void bindHolder(FriendRequestViewHolder holder, int position) {
        final Relation relation = relations.get(position);
        holder.bindRelation(context, relation);
        if (relation.getState() == 1) {
            if (listener != null) {
                // The listener receives this adapter and the bound position; for example, the row
                // at position 3 passes 3.
                holder.acceptButton.setOnClickListener(new PositionClickListener(this, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return relations.size();
    }

}
