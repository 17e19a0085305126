/*
 * Binds a list of chat messages to a RecyclerView and chooses one of two row layouts by who sent
 * each message. The view type from getItemViewType drives inflateViewHolder, which tints the
 * bubble of the user's own messages. bindMessage fills in the time, avatar, text and image for
 * each row and hides the parts a message lacks. ImageClickListener reads the package-private
 * context and messages fields to open a gallery of all images in the list.
 */
package com.ixdelin.mobile.module.support.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ViewUtil;
import com.ixdelin.mobile.module.support.ColorIds;
import com.ixdelin.mobile.module.support.DimenIds;
import com.ixdelin.mobile.module.support.DrawableResources;
import com.ixdelin.mobile.module.support.R;
import com.ixdelin.mobile.module.support.IdResources;
import com.ixdelin.mobile.module.im.models.Message;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Held by reference: rows, the item count and the image gallery all read this same list, so
     * changes to it show only after the usual RecyclerView notify calls.
     */
    List<Message> messages;

    public MessageAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessage((MessageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // 20: message sent by the current user, 10: message from the other side
    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        return message.isMe() ? 20 : 10;
    }

    public MessageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        if (viewType == 20) {
            view = inflater.inflate(R.layout.msupport_item_message_me, parent, false);
            // The bubble of the user's own messages is tinted with the primary color. SRC_ATOP
            // keeps the drawable's shape and transparency while replacing its visible color.
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_orange_dialog);
            drawable.setColorFilter(context.getResources().getColor(ColorIds.color_primary), PorterDuff.Mode.SRC_ATOP);
            view.findViewById(IdResources.message_content).setBackgroundDrawable(drawable);
        } else if (viewType == 10) {
            view = inflater.inflate(R.layout.msupport_item_message_other, parent, false);
        }
        return new MessageViewHolder(view);
    }

    public void bindMessage(MessageViewHolder holder, final int position) {
        final Message message = messages.get(position);

        // messages from the last 24 hours show only the time of day
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        // 86400000 ms is 24 hours. For example, a message sent 3 hours ago shows only its hour and
        // minute, while one from two days ago shows the month and day before the time.
        if (System.currentTimeMillis() - message.getTimestamp() < 86400000) {
            sdf = new SimpleDateFormat("HH:mm");
        }
        // format accepts the long timestamp as a Number of epoch milliseconds.
        holder.time.setText(sdf.format(message.getTimestamp()));

        // the time is shown only when more than two minutes passed since the previous message
        if (position > 0) {
            Message last = messages.get(position - 1);
            // For example, if the previous message is at 10:00:00 and this one at 10:01:30, they
            // differ by 90000 ms and the time is hidden; at 10:02:01 the time is shown. The first
            // row always shows its time.
            if (message.getTimestamp() - last.getTimestamp() > 120000) {
                holder.time.setVisibility(View.VISIBLE);
            } else {
                holder.time.setVisibility(View.GONE);
            }
        } else {
            holder.time.setVisibility(View.VISIBLE);
        }

        // Avatars are cropped to a circle, with a generic user icon until loading ends.
        Picasso.with(context).load(ImageUrlUtils.getUrl(message.getAvatar()))
            .transform(new CircleTransform())
            .placeholder(DrawableResources.ic_user)
            .into(holder.avatar);

        // The sender name is hidden on every row.
        holder.name.setVisibility(View.GONE);

        if (TextUtils.isEmpty(message.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            EmojiImageLoader.init(context);
            EmojiImageLoader.display(holder.content, message.getContent());
        }

        if (TextUtils.isEmpty(message.getImageUrl())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Picasso.with(context).load(ImageUrlUtils.getUrl(message.getImageUrl()))
                .placeholder(DrawableResources.def_item)
                .centerInside()
                .resizeDimen(DimenIds.message_image_width, DimenIds.message_image_height)
                .into(holder.image);
        }
        // The listener is set even when the image is hidden. It captures this row's message, so
        // the gallery opens at that message's image.
        holder.image.setOnClickListener(new ImageClickListener(this, message));

        ViewUtil.setup(context, holder.content);
    }
}
