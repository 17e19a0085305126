/*
 * Shows each conversation as a row with an avatar, an unread dot, a name, the last message and a
 * time, and attaches per-row listeners for opening and deleting. Rows are bound from the shared
 * commus list. The delete path through DeleteConfirmListener and HideMessagesHandler reads
 * currentUserId, context and commus back from this adapter and removes the entry from that same
 * list.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Commu;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Recycler adapter for a list of communications
 */
public class CommuAdapter extends RecyclerView.Adapter {

    Context context;
    List<Commu> commus;
    /**
     * Account id fetched once at construction and used as the requesting user when a
     * conversation's messages are hidden.
     */
    String currentUserId;

    public CommuAdapter(Context context, List<Commu> commus) {
        this.context = context;
        this.commus = commus;
        currentUserId = AccountManager.getInstance().getAccountId(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((CommuViewHolder) holder, position);
    }


    public CommuViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mim_item_commu, parent, false);
        return new CommuViewHolder(view);
    }


    public void bindItemView(CommuViewHolder holder, int position) {

        Commu commu = commus.get(position);

        // Groups and single contacts load the icon the same way but show different placeholder
        // images while it loads.
        if (commu.isGroup()) {

            Picasso.with(context)
                    .load(ImageUrlUtils.getImageUrl(commu.getIcon()))
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_user_placeholder)
                    .into(holder.iconView);

        } else {

            Picasso.with(context)
                    .load(ImageUrlUtils.getImageUrl(commu.getIcon()))
                    .transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_user)
                    .into(holder.iconView);
        }

        if (commu.isHasUnreadMessage()) {
            holder.unreadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIndicator.setVisibility(View.GONE);
        }

        holder.nameView.setText(commu.getName());

        // A remark name, when present, replaces the nickname set just above.
        if (commu.getRemarkName() != null) {
            holder.nameView.setText(commu.getRemarkName());
        }

        EmojiImageLoader.init(context);
        EmojiImageLoader.displayEmoji(holder.messageView, commu.getMessage());

        // The stored date is turned into a Long, which SimpleDateFormat formats as milliseconds
        // since the epoch, showing month and day with Chinese markers plus 24-hour time.
        SimpleDateFormat sfd = new SimpleDateFormat("MM月dd日 HH:mm");
        holder.dateView.setText(sfd.format(Long.valueOf(commu.getDate())));

        //listeners
        holder.itemView.setOnClickListener(new CommuClickListener(this, commu));
        // New listeners are attached on every bind so that they capture the Commu now shown in
        // this recycled row, not the one it held before.
        holder.itemView.setOnLongClickListener(new CommuLongClickListener(this, commu));
    }

    @Override
    public int getItemCount() {
        return commus.size();
    }

}
