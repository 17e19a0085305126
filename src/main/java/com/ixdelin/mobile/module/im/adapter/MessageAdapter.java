/*
 * Binds a list of chat messages to RecyclerView rows. getItemViewType returns 20 for the current
 * user's messages and 10 for others', createHolder inflates the matching bubble layout, and
 * bindHolder fills the shared MessageViewHolder fields for time, avatar, name, text, voice and
 * image. The click listeners it attaches receive this adapter and read its package-visible context
 * and messages fields directly.
 */
package com.ixdelin.mobile.module.im.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ViewUtil;
import com.ixdelin.mobile.module.im.DrawableResources;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.models.Message;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    Context context;
    List<Message> messages;
    private boolean showName;

    private int edgePadding;
    private int audioPadding;

    public MessageAdapter(Context context, List<Message> messages, boolean showName) {
        this.context = context;
        this.messages = messages;
        this.showName = showName;

        // Padding is converted from dp to pixels once: edgePadding from 5dp and audioPadding from
        // 35dp.
        edgePadding = DisplayUtils.dpToPx(context, 5);
        audioPadding = DisplayUtils.dpToPx(context, 35);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MessageViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = null;
        // getItemViewType returns only 20 and 10. The own-message bubble's background is tinted
        // with color_primary using SRC_ATOP, so the drawable keeps its shape and transparency but
        // takes the new color.
        if (viewType == 20) {
            convertView = inflater.inflate(R.layout.mim_item_message_me, parent, false);
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_orange_dialog);
            drawable.setColorFilter(context.getResources().getColor(R.color.color_primary), PorterDuff.Mode.SRC_ATOP);
            convertView.findViewById(IdResources.message_content).setBackgroundDrawable(drawable);
        } else if (viewType == 10) {
            convertView = inflater.inflate(R.layout.mim_item_message_other, parent, false);
        }
        return new MessageViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        bindHolder(holder, position);
    }


    /**
     * Sets every part of a row because holders are reused across positions. Later sections
     * override earlier ones: audio settings replace text settings, and an image hides the text
     * view.
     */
    public void bindHolder(final MessageViewHolder holder, int position) {
        final Message message = messages.get(position);

        // Messages less than 24 hours old show only the clock time; older ones also show month and
        // day. For example, a message sent 3 hours ago shows just HH:mm.
        DateFormat displayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        if (System.currentTimeMillis() - message.getTimestamp() < DateUtils.DAY_IN_MILLIS) {
            displayTimeFormat = new SimpleDateFormat("HH:mm");
        }
        holder.timeText.setText(displayTimeFormat.format(message.getTimestamp()));

        //与上一条消息间隔超过两分钟时显示时间
        if (position > 0) {
            Message preMessage = messages.get(position - 1);
            // The first row always shows its time. A later row shows it only when the gap exceeds
            // 120,000 ms, so a gap of 125,000 ms shows the time and a gap of exactly 120,000 ms
            // hides it.
            if (message.getTimestamp() - preMessage.getTimestamp() > 2 * DateUtils.MINUTE_IN_MILLIS) {
                holder.timeText.setVisibility(View.VISIBLE);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
        }


        Picasso.with(context)
                .load(ImageUrlUtils.formatUrl(message.getAvatar()))
                .transform(new CircleTransform())
                .placeholder(DrawableResources.ic_user)
                .into(holder.avatarView);

        if (showName) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(message.getName());
            // A non-null remark name replaces the nickname set just above.
            if (message.getRemarkName() != null) {
                holder.nameText.setText(message.getRemarkName());
            }
        } else {
            holder.nameText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message.getContent())) {
            holder.contentText.setTextIsSelectable(true);
            holder.contentText.setVisibility(View.VISIBLE);
            EmojiImageLoader.init(context);
            EmojiImageLoader.display(holder.contentText, message.getContent());
            // Width, compound drawables, click listener and gravity are reset because a recycled
            // holder may still carry a voice message's settings.
            holder.contentText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.contentText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.contentText.setOnClickListener(null);
            holder.contentText.setGravity(Gravity.CENTER_VERTICAL);
            if (message.isMe()) {
                // Own messages get 5dp left and 10dp right padding; other messages get the mirror
                // of this.
                holder.contentText.setPadding(edgePadding, 0, edgePadding * 2, 0);
            } else {
                holder.contentText.setPadding(edgePadding * 2, 0, edgePadding, 0);
            }
        }

        if (!TextUtils.isEmpty(message.getAudioUrl())) {
            holder.contentText.setTextIsSelectable(false);
            holder.contentText.setVisibility(View.VISIBLE);
            // The text is the duration followed by a double-quote mark, so audioTime 12 shows 12".
            holder.contentText.setText(message.getAudioTime() + "\"");
            holder.audioView.setVisibility(View.VISIBLE);
            if (message.isMe()) {
                holder.contentText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // Clears 35dp on the right for own messages and on the left for others.
                holder.contentText.setPadding(0, 0, audioPadding, 0);
                holder.audioView.setBackgroundResource(DrawableResources.ic_im_voice_right_three);
            } else {
                holder.contentText.setGravity(Gravity.CENTER_VERTICAL);
                holder.contentText.setPadding(audioPadding, 0, 0, 0);
                holder.audioView.setBackgroundResource(DrawableResources.ic_im_voice_left_three);
            }
            // Bubble width grows by 3dp per unit of audioTime from a 60dp base, so audioTime 10
            // gives 90dp.
            holder.contentText.getLayoutParams().width = DisplayUtils.dpToPx(context, 60 + message.getAudioTime() * 3);
            // A new AudioClickListener is attached on each bind and carries this holder so
            // playback can update its icon.
            holder.contentText.setOnClickListener(new AudioClickListener(this, message, holder));
        } else {
            holder.audioView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(message.getImageUrl())) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // An image message hides the text bubble even if the content or audio branch made it
            // visible above.
            holder.contentText.setVisibility(View.GONE);

            Picasso.with(context)
                    .load(ImageUrlUtils.formatUrl(message.getImageUrl()))
                    .placeholder(DrawableResources.def_item)
                    .centerInside()
                    .resizeDimen(R.dimen.message_image_width, R.dimen.message_image_height)
                    .into(holder.imageView);
        }

        // Both listeners are replaced on every bind, so a reused holder does not act on the
        // message it showed before.
        holder.imageView.setOnClickListener(new ImagePreviewClickListener(this, message));
        holder.avatarView.setOnClickListener(new AvatarClickListener(this, message));
        ViewUtil.refreshLayout(context, holder.contentText);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with createHolder, which inflates a layout only for 20 and 10.
        return messages.get(position).isMe() ? 20 : 10;
    }

}
