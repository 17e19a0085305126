/*
 * Shows comments addressed to the current account, with paging and a reply dialog. If the intent
 * carries a comment list, that list is shown and marked read through MLHermes. Otherwise an empty
 * list is filled page by page through CircleApiClient and MessageListCallback. A
 * MessageScrollListener holding the footer view watches scrolling, and the paging state lives in
 * the fetching, pageNumber, noMore and noMoreShown fields. showReplyDialog records the chosen
 * position and shows a dialog that is built once and then reused.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.adapter.MessageAdapter;
import com.ixdelin.mobile.module.circle.api.CircleApiClient;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseCircleActivity {

    View progressView;
    MessageAdapter messageAdapter;
    private ListView messageList;
    private Dialog replyDialog;
    ArrayList<Comment> comments;
    boolean noMore;
    boolean noMoreShown;
    public boolean fetching;
    /**
     * Starts at 0 by default and is sent unchanged with each fetch.
     */
    public int pageNumber;
    /**
     * Position of the message the reply dialog was last opened for.
     */
    int replyPosition;
    String currentUserId;

    private void initViews() {
        initToolbar();

        loadComments();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(CircleStringResources.activity_circle_my_message_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new MessageCloseClickListener(this));
    }

    private void loadComments() {
        // Looked up before fetchComments can run, since fetchComments shows it right away.
        progressView = findViewById(ResourceIds.progress_bar);
        currentUserId = AccountManager.getInstance().getAccountId(this);

        if (getIntent().hasExtra("intent_key_comments")) {
            // The extra must hold an ArrayList of Comment; the cast is unchecked.
            comments = (ArrayList<Comment>) getIntent().getSerializableExtra("intent_key_comments");
            markAsRead();
        } else {
            // The adapter below is built on this same list object, so results added to it can
            // appear after notifying the adapter.
            comments = new ArrayList<>();
            fetchComments();
        }

        messageList = (ListView) findViewById(ResourceIds.message_list);
        messageAdapter = new MessageAdapter(this, comments);
        messageList.setAdapter(messageAdapter);

        View footerView = LayoutInflater.from(this).inflate(R.layout.mcircle_view_footer, null);
        messageList.addFooterView(footerView);
        // The scroll listener gets the footer view along with the activity.
        messageList.setOnScrollListener(new MessageScrollListener(this, footerView));
    }

    final void fetchComments() {
        progressView.setVisibility(View.VISIBLE);
        CircleApiClient.getInstance().getCommentAll(currentUserId, pageNumber, new MessageListCallback(this));
    }

    private void markAsRead() {
        // Each entity carries only the object id and read=true, one per shown comment; an empty
        // list sends an empty update.
        ArrayList<com.dalvomex.social.entity.Comment> commentEntities = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            com.dalvomex.social.entity.Comment commentEntity = new com.dalvomex.social.entity.Comment();
            commentEntity.setObjectId(comments.get(i).getObjectId());
            commentEntity.setRead(true);
            commentEntities.add(commentEntity);
        }
        MLHermes.getCommentManager().updateUnreadStatus(commentEntities, new UnreadStatusHandler(this));
    }

    public void showReplyDialog(int position) {
        this.replyPosition = position;

        // Built only on the first call; later calls reuse the same dialog and EditText, so the
        // field keeps whatever text it last held unless something clears it.
        if (replyDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.mcircle_dialog_input_comment, null, false);
            final EditText editText = (EditText) view.findViewById(ResourceIds.dialog_input_comment);

            replyDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setTitle(CircleStringResources.dialog_input_comment)
                    .setPositiveButton(CircleStringResources.fragment_circle_dialog_confirm, new CommentDialogClickListener(this, editText))
                    .setNegativeButton(CircleStringResources.fragment_circle_dialog_cancel, null)
                    .create();
        }
        replyDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcircle_activity_my_message);

        initViews();
    }
}
