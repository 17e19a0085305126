/*
 * Shows a group found by search, with its member grid and an apply button. The name and picture
 * come straight from the intent extras "group_name" and "group_pic", so the header shows at once.
 * The member list is fetched from parrot by "group_id" through SearchedGroupInfoHandler. The apply
 * listener receives the current account id captured during setup.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.DrawableResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.adapter.GroupMemberAdapter;
import com.ixdelin.mobile.module.im.models.Group;
import com.ixdelin.mobile.module.im.models.Member;

import java.util.ArrayList;

public class SearchedGroupActivity extends BaseActivity {

    Context context;
    private RecyclerView recyclerView;
    TextView groupNameView;
    ImageView avatarView;
    String groupId;
    ArrayList<Member> members;
    GroupMemberAdapter memberAdapter;
    Button applyButton;
    Group group;

    String groupName;
    private String groupPic;
    String ownerId;
    com.dalvomex.im.entity.Group dalvomexGroup;


    private void initData() {
        context = this;
        // All extras are read before initViews, which uses groupName, groupPic and groupId.
        groupId = getIntent().getStringExtra("group_id");
        ownerId = getIntent().getStringExtra("owner_id");
        groupName = getIntent().getStringExtra("group_name");
        groupPic = getIntent().getStringExtra("group_pic");
        initToolbar();
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.group_recycle);
        groupNameView = (TextView) findViewById(R.id.group_name);
        avatarView = (ImageView) findViewById(R.id.group_avatar);
        applyButton = (Button) findViewById(R.id.group_apply);

        groupNameView.setText(groupName);
        // Picasso loads from a URL built by ImageUrlUtils and shows the placeholder both while
        // loading and on error.
        com.squareup.picasso.Picasso.with(this).load(ImageUrlUtils.getImageUrl(groupPic))
                .placeholder(DrawableResources.ic_user_placeholder)
                .error(DrawableResources.ic_user_placeholder)
                .into(avatarView);

        // Created only when null, and group info is requested only while the list is empty, as in
        // GroupInfoActivity.
        if (members == null) {
            members = new ArrayList<>();
        }

        if (members.isEmpty()) {
            loadGroupInfo();
        }

        if (memberAdapter == null) {
            // Same adapter class as GroupInfoActivity, but built with false where that screen
            // passes true.
            memberAdapter = new GroupMemberAdapter(SearchedGroupActivity.this, members, groupId, false);
        }

        recyclerView.setAdapter(memberAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setNestedScrollingEnabled(false);

        // Read once here, so the listener keeps the account id present at setup.
        String userId = AccountManager.getInstance().getAccountId(context);
        // With assertions disabled, a missing button would still fail with a NullPointerException
        // on the next line.
        assert applyButton != null;
        applyButton.setOnClickListener(new SearchedGroupApplyClickListener(SearchedGroupActivity.this, userId));
    }

    private void loadGroupInfo() {
        MLParrot.getInstance().getGroupInfo(groupId, new SearchedGroupInfoHandler(SearchedGroupActivity.this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.mim_activity_searched_group_title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new SearchedGroupFinishListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_searched_group);
        // initData also builds the toolbar and views, so setContentView must come first.
        initData();
    }
}
