/*
 * Shows one circle post in detail, with its likes, comments, a like button and a comment box.
 * onCreate sets the layout, then runs initToolbar, findViews and loadDetail in that order.
 * findViews also reads the post id, the friend flag and the current account id. loadDetail shows
 * the progress bar and asks CircleApiClient for the post, passing a CircleDetailLoadCallback.
 * bindData fills every view from the circle field, and the listeners it creates are handed the
 * activity so they can reach its package-visible fields such as circle, user, myZan and
 * commentEdit.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.DimenResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.adapter.CommentAdapter;
import com.ixdelin.mobile.module.circle.adapter.SquareImageAdapter;
import com.ixdelin.mobile.module.circle.api.CircleApiClient;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.circle.models.Zan;
import com.ixdelin.mobile.module.circle.widgets.NoScrollGridView;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.TimeAgoFormatter;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 圈子详情
 */
public class CircleDetailActivity extends BaseCircleActivity {

    private ImageView userIcon;
    /**
     * Package-visible because bindData reads its displayed text back to build the comment hint.
     */
    TextView userName;
    private TextView content;
    private NoScrollGridView imagesGrid;
    private View shareArea;
    private ImageView shareImage;
    private TextView shareTitle;
    private TextView time;
    private TextView deleteButton;

    View zansArea;
    TextView zansText;
    View zansCommentsLine;

    private ListView commentsList;

    /**
     * bindData dereferences this without a null check, so it must be assigned before bindData
     * runs.
     */
    Circle circle;
    CommentAdapter commentAdapter;

    ImageButton zanButton;
    EditText commentEdit;
    private TextView sendButton;

    User user;
    /**
     * Set by bindData to the first like whose user id equals currentUserId; it stays unchanged
     * when no like matches, and it picks the like button's drawable.
     */
    Zan myZan;

    boolean isFriendCircle;
    /**
     * Post id taken from the intent extra "intent_key_circle_id" and sent with the detail request.
     */
    String circleId;
    String currentUserId;
    View progressBar;

    /**
     * Writes the likers' names joined by "，", each name a clickable span that opens that user. An
     * empty nickname shows the no-name string instead, so likers "A", "B" and one without a
     * nickname give "A，B，" followed by the no-name text, with three spans.
     */
    final void bindZanNames(TextView textView, ArrayList<Zan> zans) {
        // append accumulates text, so the old names must be cleared first or a rebind would repeat
        // them.
        textView.setText("");

        for (int i = 0; i < zans.size(); i++) {
            User user = zans.get(i).getUser();

            String name;
            if (TextUtils.isEmpty(zans.get(i).getUser().getNickname())) {
                name = getString(CircleStringResources.activity_circle_no_name);
            } else {
                name = zans.get(i).getUser().getNickname();
            }

            SpannableString spannableString = new SpannableString(name);
            // The span covers the whole name; EXCLUSIVE_EXCLUSIVE keeps the separator appended
            // next from joining the clickable range.
            spannableString.setSpan(new UserNameClickableSpan(this, user), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.append(spannableString);

            // 添加赞名之间的分隔符
            if (i < zans.size() - 1) {
                // Only between names: with 3 likers a separator follows indexes 0 and 1 but not
                // the last.
                textView.append("，");
            }
        }

        // Without LinkMovementMethod, the ClickableSpans would draw but never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initViews() {
        initToolbar();
        // findViews must run before loadDetail, because loadDetail uses progressBar, currentUserId
        // and circleId, which it sets.
        findViews();
        loadDetail();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(CircleStringResources.activity_circle_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CircleDetailCloseListener(this));
    }

    private void findViews() {
        progressBar = findViewById(ResourceIds.progress_bar);

        circleId = getIntent().getStringExtra("intent_key_circle_id");
        // Defaults to false when the intent has no such extra.
        isFriendCircle = getIntent().getBooleanExtra("intent_key_friend_circle", false);
        currentUserId = AccountManager.getInstance().getAccountId(this);

        userIcon = (ImageView) findViewById(ResourceIds.circle_item_user_icon);
        userName = (TextView) findViewById(ResourceIds.circle_item_user_name);
        content = (TextView) findViewById(ResourceIds.circle_item_content);
        imagesGrid = (NoScrollGridView) findViewById(ResourceIds.circle_item_images);
        shareArea = findViewById(ResourceIds.circle_item_share_area);
        shareImage = (ImageView) findViewById(ResourceIds.circle_item_share_img);
        shareTitle = (TextView) findViewById(ResourceIds.circle_item_share_title);
        time = (TextView) findViewById(ResourceIds.circle_item_time);
        deleteButton = (TextView) findViewById(ResourceIds.circle_item_delete);
        zansArea = findViewById(ResourceIds.circle_item_zans_area);
        zansText = (TextView) findViewById(ResourceIds.circle_item_zans);
        zansCommentsLine = findViewById(ResourceIds.circle_item_zans_comments_line);
        commentsList = (ListView) findViewById(ResourceIds.circle_item_comments);

        zanButton = (ImageButton) findViewById(ResourceIds.circle_detail_zan_btn);
        commentEdit = (EditText) findViewById(ResourceIds.circle_detail_comment_edit);
        sendButton = (TextView) findViewById(ResourceIds.circle_detail_send);
    }

    final void bindData() {
        // 头像、昵称
        Picasso.with(this)
                .load(ImageUrlUtils.getImageUrl(circle.getUser().getIcon()))
                .placeholder(ResourceDrawables.ic_timeline_head)
                .error(ResourceDrawables.ic_timeline_head)
                .transform(new CircleTransform())
                .into(userIcon);
        // Falls back to the no-name string when the nickname is null or empty, the same rule
        // bindZanNames uses.
        userName.setText(TextUtils.isEmpty(circle.getUser().getNickname()) ? getString(CircleStringResources.activity_circle_no_name) : circle.getUser().getNickname());
        userName.setOnClickListener(new UserCircleClickListener(this));

        // 状态正文
        content.setText(circle.getContent());

        // 图片、分享
        if (TextUtils.isEmpty(circle.getShare())) {
            // 1.分享数据为空，隐藏分享布局，显示图片布局

            shareArea.setVisibility(View.GONE);

            // A null or empty URL list hides the grid, so a post with neither share data nor
            // images shows only text.
            if (circle.getUrls() != null && circle.getUrls().size() > 0) {
                imagesGrid.setVisibility(View.VISIBLE);
                // 3.显示图片布局，设置图片 adapter
                imagesGrid.setAdapter(new SquareImageAdapter(this, circle.getUrls()));
                imagesGrid.setOnItemClickListener(new PicItemClickListener(this));
            } else {
                imagesGrid.setVisibility(View.GONE);
            }
        } else {
            // 2.分享数据不为空，显示分享布局，隐藏图片布局

            shareArea.setVisibility(View.VISIBLE);
            imagesGrid.setVisibility(View.GONE);

            // The share string must be JSON with "cover" and "title". A parse error or a missing
            // key lands in the catch, which toasts and hides the share area, leaving both the
            // share area and the image grid hidden.
            try {
                JSONObject jsonObject = new JSONObject(circle.getShare());

                Picasso.with(this)
                        .load(ImageUrlUtils.getImageUrl(jsonObject.getString("cover")))
                        .centerCrop()
                        .placeholder(ResourceDrawables.def_item)
                        .error(ResourceDrawables.def_item)
                        .resizeDimen(DimenResources.circle_item_share_img_width, DimenResources.circle_item_share_img_width)
                        .into(shareImage);
                shareTitle.setText(jsonObject.getString("title"));

                // The listener gets the parsed object, so a click can use fields beyond cover and
                // title.
                shareArea.setOnClickListener(new CircleLinkClickListener(this, jsonObject));
            } catch (Exception e) {
                ToastUtils.show("circlr item adapter share json format error");
                shareArea.setVisibility(View.GONE);
            }
        }

        // 时间、删除按钮
        time.setVisibility(View.VISIBLE);
        // Relative time is measured against the current clock at bind time; it does not refresh
        // while the screen stays open.
        time.setText(TimeAgoFormatter.formatTimeAgo(this, System.currentTimeMillis(), circle.getCreatedAt()));
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(new DeleteCircleClickListener(this));

        // 赞
        if (circle.getZans() != null && circle.getZans().size() > 0) {
            zansArea.setVisibility(View.VISIBLE); // 显示赞View
            bindZanNames(zansText, circle.getZans());

            zansCommentsLine.setVisibility(View.VISIBLE);
        } else {
            zansArea.setVisibility(View.GONE);
            zansCommentsLine.setVisibility(View.GONE);
        }

        // 评论列表
        if (circle.getComments() != null && circle.getComments().size() > 0) {
            commentsList.setVisibility(View.VISIBLE);

            // The adapter receives the post's author along with the comments.
            commentAdapter = new CommentAdapter(this, circle.getComments(), circle.getUser());
            commentsList.setAdapter(commentAdapter);
            commentsList.setOnItemClickListener(new CommentItemClickListener(this));

            zansCommentsLine.setVisibility(View.VISIBLE);
        } else {
            commentsList.setVisibility(View.GONE);
            zansCommentsLine.setVisibility(View.GONE);
        }

        // Uses userName's displayed text, so the hint shows the no-name string when the author has
        // no nickname.
        commentEdit.setHint(String.format(getString(CircleStringResources.activity_circle_detail_forward), userName.getText()));
        user = circle.getUser();
        sendButton.setOnClickListener(new SendCommentClickListener(this));

        for (int i = 0; i < circle.getZans().size(); i++) {
            // Likes with a null user are skipped; the first like whose user id matches the account
            // wins, and the loop stops there.
            if (circle.getZans().get(i).getUser() != null && circle.getZans().get(i).getUser().getId().equals(currentUserId)) {
                myZan = circle.getZans().get(i);
                break;
            }
        }

        if (myZan != null) {
            zanButton.setBackgroundResource(ResourceDrawables.ic_favorite_selected_toolbar);
        } else {
            zanButton.setBackgroundResource(R.mipmap.ic_favorite_toolbar);
        }
        zanButton.setOnClickListener(new FavoriteClickListener(this));
    }

    private void loadDetail() {
        progressBar.setVisibility(View.VISIBLE);
        // The friend flag and the account id travel with the post id, and the result arrives
        // through the callback, not as a return value.
        CircleApiClient.getInstance().getCircleDetailById(currentUserId, circleId, isFriendCircle, new CircleDetailLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, since every findViewById in findViews depends
        // on it.
        setContentView(R.layout.mcircle_activity_circle_detail);

        initViews();
    }
}
