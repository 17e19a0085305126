/*
 * Shows a friend's profile, avatar, name, signature and remark, with actions to edit the remark,
 * delete the friendship and toggle the blacklist. The user arrives as the intent_key_user extra
 * and is handed back in finish, so remark edits reach the caller. initViews fills the views and
 * the fields that the package's listeners and handlers read; the blacklist label is then set
 * asynchronously by RelationHandler.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;

/**
 * 朋友资料展示页
 */
public class UserDetailActivity extends BaseCircleActivity {

    private ImageView iconView;

    private TextView nameView;

    private TextView signatureView;

    private TextView friendActionView;

    /**
     * Ignore button whose label doubles as the toggle state, compared against ignoreText and
     * cancelIgnoreText.
     */
    TextView ignoreView;

    /**
     * The shown user, taken from the intent; RemarkUpdateCallback changes its remark in place.
     */
    User user;

    String currentUserId;

    TextView remarkView;

    /**
     * Label offering to add the user to the blacklist; cancelIgnoreText is shown while they are on
     * it.
     */
    String ignoreText;

    String cancelIgnoreText;

    /**
     * Sends an add (true) or remove (false) blacklist update for the shown user;
     * FriendActionHandler flips the label when it succeeds.
     */
    void updateBlackRelation(boolean isAdd){
        MLHermes.getRelationManager().createOrUpdateRelation(currentUserId, user.getId(), true, isAdd,
                new FriendActionHandler(this));
    }

    private void initComponents() {
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(CircleStringResources.activity_user_detail_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new UserDetailCloseListener(this));
    }

    private void initViews() {
        // currentUserId and user are read before any view work, because the listeners and the
        // relation query below depend on them.
        currentUserId = AccountManager.getInstance().getAccountId(this);
        user = (User) getIntent().getSerializableExtra("intent_key_user");
        iconView = (ImageView) findViewById(ResourceIds.user_detail_icon);
        // Picasso loads the icon URL cropped to a circle, showing def_item while loading and on
        // failure.
        com.squareup.picasso.Picasso.with(this)
                .load(ImageUrlUtils.getImageUrl(user.getIcon()))
                .transform(new CircleTransform())
                .error(ResourceDrawables.def_item)
                .placeholder(ResourceDrawables.def_item)
                .into(iconView);
        iconView.setOnClickListener(new AvatarClickListener(this));
        // 好友的名字
        nameView = (TextView) findViewById(ResourceIds.user_detail_name);
        String nickname = TextUtils.isEmpty(user.getTrueNickName()) ?
                getString(CircleStringResources.activity_circle_no_name) : user.getTrueNickName();
        nameView.setText(nickname);
        // 签名
        signatureView = (TextView) findViewById(ResourceIds.user_detail_signature);
        signatureView.setText(user.getSignature());
        // 备注
        remarkView = (TextView) findViewById(ResourceIds.user_detail_remark_name);
        // An empty remark keeps the layout's default text.
        if (!TextUtils.isEmpty(user.getRemarkname())) {
            remarkView.setText(user.getRemarkname());
        }
        findViewById(ResourceIds.user_detail_remark_layout).setOnClickListener(new RemarkClickListener(this));
        // 删除好友关系
        friendActionView = (TextView) findViewById(ResourceIds.user_detail_friend_action);
        friendActionView.setOnClickListener(new FriendActionClickListener(this));
        // 加入或移出黑名单
        ignoreView = (TextView) findViewById(ResourceIds.user_detail_ignore);
        ignoreText = getString(CircleStringResources.activity_user_detail_ignore_btn);
        cancelIgnoreText = getString(CircleStringResources.activity_user_detail_ignore_cancel_btn);
        ignoreView.setOnClickListener(new IgnoreClickListener(this));
        // The relation query is issued last, once ignoreView and both labels exist for
        // RelationHandler to use.
        MLHermes.getRelationManager().getRelation(currentUserId, user.getId(),
                new RelationHandler(this));
    }

    @Override
    public void finish() {
        // Each call to finish, including the one after a friend is deleted, returns RESULT_OK with
        // the user as it now stands.
        setResult(RESULT_OK, new Intent().putExtra("intent_key_user", user));
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcircle_activity_user_detail);
        initComponents();
    }
}
