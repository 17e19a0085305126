/*
 * Shows a contact's profile and offers the actions available on them. The member comes from the
 * intent, either as JSON under "member_gson" or else as a serializable "member"; onCreate sets the
 * layout and then calls initData, which builds the toolbar and views. On the signed-in account's
 * own profile the add, send, delete and remark controls are hidden; for anyone else the IM
 * library's user info is requested with a UserInfoHandler holding the three buttons. Clicks route
 * to an invitation dialog, a chat, a delete confirmation or a remark dialog.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.DrawableResources;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.widget.InputDialog;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Profile being shown; set once in initData and read by the chat, delete and remark actions.
     */
    Member member;
    /**
     * Set to this activity in initData, before any view work.
     */
    Context context;
    /**
     * Kept as a field, unlike the other views, so the remark text can be reached outside
     * initViews.
     */
    TextView remarkNameView;

    private void initData() {

        context = this;
        String json = getIntent().getStringExtra("member_gson");

        // The JSON extra wins when it is non-empty; only otherwise is the serializable extra read.
        if (TextUtils.isEmpty(json)) {
            member = (Member) getIntent().getSerializableExtra("member");
        } else {
            member = new Gson().fromJson(json, Member.class);
        }

        initToolbar();
        initViews();
    }

    private void initViews() {

        ImageView userHead = (ImageView) findViewById(IdResources.user_avatar);
        TextView userName = (TextView) findViewById(IdResources.user_name);
        TextView nickname = (TextView) findViewById(IdResources.user_nickname);
        // The avatar is drawn as a circle, with the same drawable shown while loading and on
        // failure.
        Picasso.with(context).load(ImageUrlUtils.getFullUrl(member.getIcon()))
                .transform(new CircleTransform()).placeholder(DrawableResources.ic_timeline_head).error(DrawableResources.ic_timeline_head)
                .into(userHead);
        assert userHead != null;
        userHead.setOnClickListener(new AvatarClickListener(this));
        userName.setText(member.getTrueNickName());

        nickname.setText(member.getSignature());
        Button userAdd = (Button) findViewById(IdResources.user_add);
        Button userSend = (Button) findViewById(IdResources.user_send);
        Button userDelete = (Button) findViewById(IdResources.user_delete);
        RelativeLayout remarkLayout = (RelativeLayout) findViewById(IdResources.remark_layout);
        remarkLayout.setOnClickListener(this);
        userAdd.setOnClickListener(this);
        userSend.setOnClickListener(this);
        userDelete.setOnClickListener(this);

        remarkNameView = (TextView) findViewById(IdResources.remark_name);
        assert remarkNameView != null;
        // An empty remark name leaves the view's layout text in place.
        if (!TextUtils.isEmpty(member.getRemarkName())) {
            remarkNameView.setText(member.getRemarkName());
        }

        String userAccount = AccountManager.getInstance().getAccountId(context);
        if (member == null || TextUtils.isEmpty(member.getId())) {
            finish();
            return;
        }
        // Comparing the member id with the signed-in account decides whether any actions are
        // offered.
        if (member.getId().equals(userAccount)) {
            //若是本账号，隐藏所有操作按钮和备注
            userAdd.setVisibility(View.GONE);
            userSend.setVisibility(View.GONE);
            userDelete.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
        } else {

            MLParrot.getInstance().getUserInfo(new UserInfoHandler(this, userAdd, userSend, userDelete));
        }
    }

    private void sendInvitation() {

        String userId = AccountManager.getInstance().getAccountId(context);
        // The invitation dialog is opened with two empty strings, and AddFriendInputListener
        // receives the signed-in account id.
        InputDialog.show(context, getString(ImResourceIds.activity_userinfo_send_invatation_request_info),
                "", "", new AddFriendInputListener(this, userId));
    }

    private void showDeleteDialog() {

        String userId = AccountManager.getInstance().getAccountId(context);
        String contractId = member.getId();
        // Confirming runs DeleteRelationListener with the signed-in id and the contact id;
        // cancelling uses DismissDialogListener.
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setMessage(ImResourceIds.user_info_dialog_content)
                .setPositiveButton(ImResourceIds.group_info_dialog_ok, new DeleteRelationListener(this, userId, contractId))
                .setNegativeButton(ImResourceIds.group_info_dialog_cancel, new DismissDialogListener(this)).create().show();

    }

    private void initToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setTitle(ImResourceIds.user_info_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow closes the screen through UserInfoFinishListener.
        toolbar.setNavigationOnClickListener(new UserInfoFinishListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.user_add) {
            sendInvitation();
        } else if (v.getId() == IdResources.user_send) {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("member", member);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing ChatActivity in the task forward and
            // closes the activities above it, instead of stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (v.getId() == IdResources.user_delete) {
            showDeleteDialog();
        } else if (v.getId() == IdResources.remark_layout) {

            String remark = context.getString(ImResourceIds.user_info_set_remark);
            String hint = context.getString(ImResourceIds.user_info_remark_dialog_hint);
            // The dialog is prefilled with the current remark name, and its input goes to
            // RemarkInputListener.
            InputDialog.show(context, remark, hint, member.getRemarkName(), new RemarkInputListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before initData, since initData looks up views in it.
        setContentView(R.layout.mim_activity_user_info);
        initData();
    }

}
