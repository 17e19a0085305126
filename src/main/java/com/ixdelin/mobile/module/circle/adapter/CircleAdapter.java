/*
 * Binds a list of Circle posts to list rows and wires each row's controls to the small listener
 * and handler classes in this package. getView fills a recycled row through a CircleViewHolder,
 * shows either an image grid or a share card, renders likes and comments, and attaches new
 * listeners built from the current circle and its position. Those listeners call back into
 * package-visible members here (showReportDialog, setLikeNames, onUserClick, userId, context,
 * fragment). The network handlers then update the Circle model, and either the holder directly or
 * the whole list through notifyDataSetChanged. baseTime is captured at construction and again at
 * each notifyDataSetChanged, so every row in one binding pass formats its age against the same
 * moment.
 */
package com.ixdelin.mobile.module.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.DimenResources;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.activities.UserCircleActivity;
import com.ixdelin.mobile.module.circle.fragments.BaseCircleFragment;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.circle.models.Zan;
import com.ixdelin.mobile.module.circle.widgets.NoScrollGridView;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.DialogUtil;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.TimeAgoFormatter;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CircleAdapter extends BaseAdapter {

    /**
     * Account id of the signed-in user. It is compared with circle, like and comment authors to
     * decide ownership, and same-package listeners read it directly.
     */
    String userId;
    /**
     * Read by ZanAddHandler as the nickname of the locally built like entry, so a new like shows
     * in the names list without a reload.
     */
    String userNickName;
    /**
     * Held by reference, so clearing it or removing items from it here changes the caller's list
     * as well.
     */
    List<Circle> circles;
    Context context;
    /**
     * Reference time for the "time ago" labels; it is refreshed in notifyDataSetChanged.
     */
    private long baseTime;
    /**
     * Receives comment-dialog requests from CommentItemClickListener, and its type decides the
     * friend-circle flag that LikeClickListener sends with a like.
     */
    BaseCircleFragment fragment;
    /**
     * This listener and the next are single instances shared by every row, because they only open
     * the report dialog and keep no per-row state.
     */
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    private View.OnLongClickListener reportLongClickListener;

    public CircleAdapter(BaseCircleFragment fragment, List<Circle> circles) {
        context = fragment.getActivity();
        this.fragment = fragment;
        this.circles = circles;
        baseTime = System.currentTimeMillis();
        userId = AccountManager.getInstance().getAccountId(context);

//        Without an account id no circles are shown
        if (userId == null) {
            circles.clear();
        }
        userNickName = AccountManager.getInstance().getNickName(context);
        reportLongClickListener = new CircleLongClickListener(this);
        itemLongClickListener = new ItemLongClickListener(this);
    }


    /**
     * Shows a list dialog with one entry, the report title; choosing it reaches reportCircle
     * through ReportDialogClickListener.
     */
    void showReportDialog() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.mcircle_item_select_dialog);
        arrayAdapter.add(context.getString(CircleStringResources.activity_circle_report_title));
        builder.setAdapter(arrayAdapter, new ReportDialogClickListener(this));
        builder.show();
    }

    /**
     * Rebuilds the likers line as clickable names, each span carrying its own User so a tap opens
     * that person through onUserClick.
     */
    void setLikeNames(TextView likeView, ArrayList<Zan> zans) {
        // Cleared first because the view may be recycled or refreshed after a like change, and
        // append would otherwise add to the old names.
        likeView.setText("");
        for (int i = 0; i < zans.size(); i++) {
            final User user = zans.get(i).getUser();
            String nickName;
            // An empty or null nickname falls back to the no-name string so the span never covers
            // zero characters.
            if (TextUtils.isEmpty(zans.get(i).getUser().getNickname())) {
                nickName = context.getString(CircleStringResources.activity_circle_no_name);
            } else {
                nickName = zans.get(i).getUser().getNickname();
            }
            SpannableString spannableString = new SpannableString(nickName);
            spannableString.setSpan(new UserNameClickSpan(this, user), 0, nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            likeView.append(spannableString);
            // The separator goes only between names: three likes give A，B，C, with two full-width
            // commas and none at the end.
            if (i < zans.size() - 1) {
                likeView.append("，");
            }
        }
        // Without LinkMovementMethod the ClickableSpans are drawn but do not receive taps.
        likeView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Routes a tap on a user by screen and identity. A user with no id gets a failure toast.
     * Otherwise the target is either a UserCircleActivity opened directly or a relation lookup
     * whose handler picks the screen.
     */
    void onUserClick(final User user) {
        if (TextUtils.isEmpty(user.getId())) {
            ToastUtils.showToast(context, CircleStringResources.activity_user_detail_to_user_detail_failed);
        } else if (context instanceof UserCircleActivity) {
            // Inside UserCircleActivity, tapping oneself does nothing.
            if (!userId.equals(user.getId())) {
                // Tapping the author of the first circle goes through a relation lookup to
                // UserDetailRelationHandler; any other user opens a new UserCircleActivity
                // directly.
                if (circles.get(0).getUser().getId().equals(user.getId())) {// clicked user is the author of the first circle
                    MLHermes.getRelationManager().getRelation(userId, user.getId(), new UserDetailRelationHandler(this, user));
                } else {
                    Intent intent = new Intent(context, UserCircleActivity.class);
                    intent.putExtra("intent_key_user", user);
                    context.startActivity(intent);
                }
            }
        } else if (userId.equals(user.getId())) {
            Intent intent = new Intent(context, UserCircleActivity.class);
            intent.putExtra("intent_key_user", user);
            context.startActivity(intent);
        } else {
            MLHermes.getRelationManager().getRelation(userId, user.getId(), new UserCircleRelationHandler(this, user));
        }
    }


    /**
     * Opens a text-input dialog with an empty preset; confirm and cancel go to ReportCallback.
     */
    void reportCircle() {
        DialogUtil.showInputDialog(context,
                context.getString(CircleStringResources.dialog_report_title),
                context.getString(CircleStringResources.dialog_report_hint),
                "",
                new ReportCallback(this));
    }


    @Override
    public int getCount() {
        return circles.size();
    }

    @Override
    public Object getItem(int position) {
        return circles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the slot, not the circle, when
        // items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CircleViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row reuses the holder
        // stored in its tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mcircle_item_circle, parent, false);
            holder = new CircleViewHolder();
            holder.itemView = convertView;
            holder.userIcon = (ImageView) convertView.findViewById(ResourceIds.circle_item_user_icon);
            holder.userName = (TextView) convertView.findViewById(ResourceIds.circle_item_user_name);
            holder.content = (TextView) convertView.findViewById(ResourceIds.circle_item_content);
            holder.images = (NoScrollGridView) convertView.findViewById(ResourceIds.circle_item_images);
            holder.shareArea = convertView.findViewById(ResourceIds.circle_item_share_area);
            holder.shareImage = (ImageView) convertView.findViewById(ResourceIds.circle_item_share_img);
            holder.shareTitle = (TextView) convertView.findViewById(ResourceIds.circle_item_share_title);
            holder.timeView = (TextView) convertView.findViewById(ResourceIds.circle_item_time);
            holder.deleteView = (TextView) convertView.findViewById(ResourceIds.circle_item_delete);
            holder.commentButton = (ImageView) convertView.findViewById(ResourceIds.circle_item_comment_btn);
            holder.commentArea = convertView.findViewById(ResourceIds.circle_item_comment_area);
            holder.likeView = (TextView) convertView.findViewById(ResourceIds.circle_item_like);
            holder.commentView = (TextView) convertView.findViewById(ResourceIds.circle_item_comment);
            holder.zansArea = convertView.findViewById(ResourceIds.circle_item_zans_area);
            holder.zansView = (TextView) convertView.findViewById(ResourceIds.circle_item_zans);
            holder.zansCommentsLine = convertView.findViewById(ResourceIds.circle_item_zans_comments_line);
            holder.comments = (ListView) convertView.findViewById(ResourceIds.circle_item_comments);
            convertView.setTag(holder);
        } else {
            holder = (CircleViewHolder) convertView.getTag();
        }

        final Circle circle = circles.get(position);

        // The delete action is shown only on the current user's own circles.
        if (userId.equals(circle.getUser().getId())) {
            holder.deleteView.setVisibility(View.VISIBLE);
            // The row position is captured with the listener at bind time.
            holder.deleteView.setOnClickListener(new CircleDeleteListener(this, circle, position));
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }

        // Avatar loads asynchronously with the same drawable as placeholder and error image,
        // cropped to a circle by CircleTransform.
        com.squareup.picasso.Picasso.with(context)
                .load(ImageUrlUtils.getImageUrl(circle.getUser().getIcon()))
                .placeholder(ResourceDrawables.ic_timeline_head)
                .error(ResourceDrawables.ic_timeline_head)
                .transform(new CircleTransform())
                .into(holder.userIcon);
        holder.userName.setText(TextUtils.isEmpty(circle.getUser().getNickname()) ?
                context.getString(CircleStringResources.activity_circle_no_name) :
                circle.getUser().getNickname());

        // A single listener instance serves both the avatar and the name.
        final CircleUserClickListener userClick = new CircleUserClickListener(this, circle);
        //点击头像事件
        holder.userIcon.setOnClickListener(userClick);
        //点击昵称事件
        holder.userName.setOnClickListener(userClick);
//斜杠n转回换行符
        String content = circle.getContent();
        if (content != null) {
            // Content stores line breaks as the two characters backslash and n; for example a\nb
            // becomes a, a line break, then b.
            content = content.replace("\\n", System.getProperty("line.separator"));
        }
        holder.content.setText(content);
        // Age is measured from the shared baseTime, not the current clock, so rows bound in one
        // pass agree.
        holder.timeView.setText(TimeAgoFormatter.formatTimeAgo(context, baseTime, circle.getCreatedAt()));
        // A single touch listener instance per bind is shared by the image grid and the whole row.
        final ItemTouchListener touchListener = new ItemTouchListener(this, holder);
        // With no share payload the row shows its own images, if any; otherwise it shows the share
        // card and hides the grid.
        if (TextUtils.isEmpty(circle.getShare())) {
            holder.shareArea.setVisibility(View.GONE);
            if (circle.getUrls() != null && circle.getUrls().size() > 0) {
                // One image uses a single column. Any larger count uses three, so four images lay
                // out as a row of three and a row of one.
                if (circle.getUrls().size() == 1) {
                    holder.images.setNumColumns(1);
                } else {
                    holder.images.setNumColumns(3);
                }
                holder.images.setVisibility(View.VISIBLE);
                holder.images.setAdapter(new SquareImageAdapter(context, circle.getUrls()));
                holder.images.setOnItemClickListener(new ImagePreviewClickListener(this, circle));
                holder.images.setOnTouchListener(touchListener);
            } else {
                holder.images.setVisibility(View.GONE);
            }
        } else {
            holder.shareArea.setVisibility(View.VISIBLE);
            holder.images.setVisibility(View.GONE);
            // The share payload must be JSON with cover and title strings. Any exception, such as
            // a missing key, shows a toast and hides the share card.
            try {
                JSONObject shareJson = new JSONObject(circle.getShare());
                com.squareup.picasso.Picasso.with(context).load(ImageUrlUtils.getImageUrl(shareJson.getString("cover"))).centerCrop().placeholder(ResourceDrawables.def_item)
                        .error(ResourceDrawables.def_item).resizeDimen(DimenResources.circle_item_share_img_width, DimenResources.circle_item_share_img_width).into(holder.shareImage);
                holder.shareTitle.setText(shareJson.getString("title"));
                holder.shareArea.setOnClickListener(new JsonItemClickListener(this, shareJson));
            } catch (Exception e) {
                ToastUtils.showToast("circlr item adapter share json format error");
                holder.shareArea.setVisibility(View.GONE);
            }
        }

        // The comment button opens the row's comment area through ShowViewListener, and the
        // comment action below hides it again and receives the row position.
        holder.commentButton.setOnClickListener(new ShowViewListener(this, holder));
        holder.itemView.setOnTouchListener(touchListener);

        holder.commentView.setOnClickListener(new HideViewAndCallbackListener(this, holder, position));
        // Reset on every bind so a comment area opened on another circle does not stay open on
        // this recycled row.
        holder.commentArea.setVisibility(View.GONE);
        // The label is the row's like state: it becomes the cancel text if the current user
        // appears among the likers, and LikeClickListener later reads this text to choose between
        // like and unlike.
        holder.likeView.setText(CircleStringResources.activity_circle_like);
        for (int iterator = 0; iterator < circle.getZans().size(); iterator++) {
            if (userId.equals(circle.getZans().get(iterator).getUser().getId())) {
                holder.likeView.setText(CircleStringResources.activity_circle_like_cancel);
                break;
            }
        }

        // The divider is shown first and then hidden below when either likes or comments are
        // missing, so it appears only when both sections are present.
        holder.zansCommentsLine.setVisibility(View.VISIBLE);
        holder.likeView.setOnClickListener(new LikeClickListener(this, holder, circle));

        //点赞区域
        if (circle.getZans() != null && circle.getZans().size() > 0) {
            holder.zansArea.setVisibility(View.VISIBLE);
            setLikeNames(holder.zansView, circle.getZans());
        } else {
            holder.zansArea.setVisibility(View.GONE);
            holder.zansCommentsLine.setVisibility(View.GONE);
        }
        if (circle.getComments() != null && circle.getComments().size() > 0) {
            holder.comments.setVisibility(View.VISIBLE);
            // The circle's author is passed to CommentAdapter along with the comments.
            holder.comments.setAdapter(new CommentAdapter(context, circle.getComments(), circle.getUser()));
            // The circle's row position goes with the listener so a reply dialog knows which
            // circle it belongs to.
            holder.comments.setOnItemClickListener(new CommentItemClickListener(this, circle, position));
        } else {
            holder.comments.setVisibility(View.GONE);
            holder.zansCommentsLine.setVisibility(View.GONE);
        }

//        动态文本和图片的监听
        holder.content.setOnLongClickListener(reportLongClickListener);
        // Long presses on the text or on any grid image open the same report dialog.
        holder.images.setOnItemLongClickListener(itemLongClickListener);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The reference time is refreshed before the rebind so every age label is recomputed
        // against the moment of this refresh.
        baseTime = System.currentTimeMillis();
        super.notifyDataSetChanged();
    }
}
