/*
 * Lists groups as rows showing a name and an avatar. Drawing is handed to GroupViewHolder, and
 * taps are routed through GroupClickListener to the ItemClickCallback given at construction. The
 * callback receives the bound position, which is an index into the same list passed here.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Group;
import com.ixdelin.mobile.module.im.util.ItemClickCallback;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Group> groups;
    ItemClickCallback listener;

    public GroupListAdapter(Context context, List<Group> groups, ItemClickCallback listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((GroupViewHolder) holder, position);
    }

    public GroupViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mim_item_new_group, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        // The holder is also stored as the view's tag, so it can be fetched from the view alone.
        view.setTag(holder);
        return holder;
    }

    public void bindItemView(GroupViewHolder holder, int position) {
        final Group group = groups.get(position);
        holder.bindGroup(context, group);
        // A fresh listener on each bind keeps the captured position matched to the row's current
        // content.
        holder.itemView.setOnClickListener(new GroupClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

}
