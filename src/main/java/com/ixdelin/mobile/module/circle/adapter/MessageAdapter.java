/*
 * Lists the signed-in user's likes and comments, one row per Comment. Each row shows the actor's
 * avatar and name, the time, the like icon or the comment text, and the post it belongs to. Names
 * in the text are ClickableSpans (ToUserSpan, HostUserSpan), and the avatar and name use
 * MessageUserClickListener. All of them call back into onUserClick. The comment button goes
 * through MessageItemClickListener to the hosting MyMessageActivity.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.activities.UserCircleActivity;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends BaseAdapter {

    /**
     * Package-visible because the spans and listeners read it. MessageItemClickListener casts it
     * to MyMessageActivity.
     */
    Context context;
    private ArrayList<Comment> comments;
    /**
     * Read once in the constructor and compared in onUserClick, so it must be non-null and does
     * not follow later account changes.
     */
    private String currentUserId;

    public MessageAdapter(Context context, ArrayList<Comment> comments){
        this.context = context;
        this.comments = comments;
        currentUserId = AccountManager.getInstance().getAccountId(context);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Created on the first bind and reused for every row after that. It formats in the device's
     * default locale and time zone.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CircleItemHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mcircle_item_message, viewGroup, false);

            holder = new CircleItemHolder();
            holder.avatarView = (ImageView) view.findViewById(R.id.circle_item_user_icon);
            holder.nameView = (TextView) view.findViewById(R.id.circle_item_user_name);
            holder.fromView = (TextView) view.findViewById(R.id.circle_item_from);
            holder.commentBtn = (ImageView) view.findViewById(R.id.circle_item_comment_btn);
            holder.timeView = (TextView) view.findViewById(R.id.circle_item_time);
            holder.commentView = (TextView) view.findViewById(R.id.circle_item_comment);
            holder.zanView = (ImageView) view.findViewById(R.id.circle_item_zan);
            holder.contentView = (TextView) view.findViewById(R.id.circle_item_content);
            view.setTag(holder);
        } else {
            holder = (CircleItemHolder) view.getTag();
        }

        final Comment comment = comments.get(i);
        // One listener serves both the avatar and the name, so both send the commenter to
        // onUserClick.
        final MessageUserClickListener userClickListener = new MessageUserClickListener(this, comment);
        String url = ImageUrlUtils.getUrl(comment.getUser().getIcon());
        com.squareup.picasso.Picasso.with(context).load(url)
                .placeholder(R.drawable.ic_timeline_head)
                .error(R.drawable.ic_timeline_head)
                .transform(new CircleTransform())
                .into(holder.avatarView);

        String nickname = TextUtils.isEmpty(comment.getUser().getNickname()) ?
                context.getString(R.string.activity_circle_no_name) : comment.getUser().getNickname();
        holder.nameView.setText(nickname);
        holder.nameView.setOnClickListener(userClickListener);

        if (comment.isFriendCircle()) {
            holder.fromView.setVisibility(View.VISIBLE);
            holder.fromView.setText(String.format(context.getString(R.string.activity_circle_my_message_from), context.getString(R.string.friend_title)));
        } else {
            holder.fromView.setVisibility(View.GONE);
        }
        holder.avatarView.setOnClickListener(userClickListener);
        holder.commentBtn.setOnClickListener(new MessageItemClickListener(this, i));

        if (dateFormat == null) {
            // HH is the 24-hour hour. For example, 14:30 prints
            // as 14:30.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        // getCreatedAt is taken as milliseconds since the epoch, the unit new Date(long) expects.
        holder.timeView.setText(dateFormat.format(new Date(comment.getCreatedAt())));

        // A like row shows only the like icon. commentView is hidden, though its text is still
        // set.
        if (comment.isZan()) {
            // 点赞
            holder.zanView.setVisibility(View.VISIBLE);
            holder.commentView.setVisibility(View.GONE);
            String result = context.getString(R.string.activity_circle_my_message_zan);
            holder.commentView.setText(result);
        } else {
            // 评论，判断是不是回复其他人。
            holder.zanView.setVisibility(View.GONE);
            holder.commentView.setVisibility(View.VISIBLE);
            String content = comment.getContent();
            // The text is plain when the host has no id or is the one replied to. Otherwise a
            // reply prefix is added. toUser must be non-null whenever the host has an id.
            if (comment.getHostUser().getId() == null || comment.getHostUser().getId().equals(comment.getToUser().getId())) {
                // 给自己的评论
                holder.commentView.setText(content);
            } else {
                String toUserName;
                if (TextUtils.isEmpty(comment.getToUser().getNickname())) {
                    toUserName = context.getString(R.string.activity_circle_no_name);
                } else {
                    toUserName = comment.getToUser().getNickname();
                }
                String prefix = context.getString(R.string.activity_circle_my_message_reply) + "@" + toUserName + "：";
                String result = prefix + content;

                SpannableString spannable = new SpannableString(result);
                // The span skips the reply word and stops before the full-width colon, covering @
                // and the name. With a two-character reply word and name Bob, the prefix has
                // length 7, so the span is [2, 6).
                final int start = context.getString(R.string.activity_circle_my_message_reply).length();
                final int end = prefix.length() - 1;
                spannable.setSpan(new ToUserSpan(this, comment), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.commentView.setText(spannable);
                // Without LinkMovementMethod the span would be drawn but would not react to taps.
                holder.commentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        // A missing post shows the not-exist text, and the movement method is cleared so a
        // recycled view stops handling links.
        if (comment.getCircleContent() == null) {
            String content = context.getString(R.string.activity_circle_my_message_not_exist);
            holder.contentView.setText(content);
            holder.contentView.setMovementMethod(null);
        } else {
            String userName;
            if (TextUtils.isEmpty(comment.getHostUser().getNickname())) {
                userName = context.getString(R.string.activity_circle_no_name);
            } else {
                userName = comment.getHostUser().getNickname();
            }

            // The host's name and the post text are joined by a full-width colon. HostUserSpan
            // covers only the name, from 0 to its length.
            String content = userName + "：" + comment.getCircleContent();

            SpannableString spannable = new SpannableString(content);
            final int hostUserEnd = userName.length();
            spannable.setSpan(new HostUserSpan(this, comment), 0, hostUserEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(spannable);
            // The whole content view also gets a CircleDetailClickListener for this comment.
            holder.contentView.setOnClickListener(new CircleDetailClickListener(this, comment));
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        return view;
    }

    /**
     * An empty id only shows a failure toast. The signed-in account opens UserCircleActivity at
     * once, with the User as extra. Anyone else starts a relation request from the current account
     * to that user, answered by MessageUserCircleHandler.
     */
    final void onUserClick(User user) {
        if (TextUtils.isEmpty(user.getId())) {
            ToastUtils.showToast(context, R.string.activity_user_detail_to_user_detail_failed);
        } else {
            if (currentUserId.equals(user.getId())) {
                // 点击的是本人
                Intent intent = new Intent(context, UserCircleActivity.class);
                intent.putExtra("intent_key_user", user);
                context.startActivity(intent);
            } else {
                // 点击的不是本人
                MLHermes.getRelationManager().getRelation(currentUserId, user.getId(), new MessageUserCircleHandler(this, user));
            }
        }
    }
}
