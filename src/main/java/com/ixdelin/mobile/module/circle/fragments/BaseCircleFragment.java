/*
 * The fragment's lifecycle starts in onCreateView, which inflates the layout, wires views and
 * adapter in initViews, and then starts page 0 through onRefresh. The paging state is shared with
 * the result callbacks through package fields. page, loading, shownCount and hasMore together
 * decide whether reaching the bottom of the list loads another page. One comment dialog is built
 * lazily and reused. The target row and addressee are stored in fields before the dialog shows and
 * are read back when it is confirmed.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.activities.MyMessageActivity;
import com.ixdelin.mobile.module.circle.adapter.CircleAdapter;
import com.ixdelin.mobile.module.circle.api.CircleApiClient;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.ArrayList;

/**
 * A pull-to-refresh list of circles. Subclasses request page {@link #page} in prepareLoad and hand
 * the result to CircleListCallback, which fills {@link #circles}. With a count listener, page 0
 * also fetches the unread comments on the user's posts: their number goes to the tab badge and
 * the unread notice, which opens them in MyMessageActivity.
 */
public class BaseCircleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, View.OnClickListener, DialogInterface.OnClickListener {

    Context context;
    String userId;
    int page;
    ArrayList<Circle> circles = new ArrayList<>();
    ListView circleList;
    View progressBar;
    private SwipeRefreshLayout refreshLayout;
    private CircleAdapter adapter;
    private TabCountListener countListener;
    private TextView unreadView;
    ArrayList<Comment> unreadComments;
    /**
     * Set by prepareLoad and cleared by finishLoading. While it is true, scrolling never requests
     * another page.
     */
    private boolean loading;
    /** List size after the last page, so a page that adds nothing stops further loading. */
    private int shownCount;
    /**
     * Starts false, so scroll paging stays off until refreshList has seen a page add rows.
     */
    private boolean hasMore;
    private AlertDialog commentDialog;
    private EditText commentEdit;
    /**
     * Row index and addressee of the open comment dialog, read back by the dialog's onClick.
     */
    private int commentPosition;
    private User commentToUser;

    public void setCountListener(TabCountListener countListener) {
        this.countListener = countListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mcircle_fragment_circle_items, container, false);
        // context must be set before initViews, which passes it to AccountManager to read the user
        // id.
        context = getActivity();
        initViews(view);
        onRefresh();
        return view;
    }

    protected void initViews(View view) {
        userId = AccountManager.getInstance().getAccountId(context);
        progressBar = view.findViewById(ResourceIds.progress_bar);
        unreadView = (TextView) view.findViewById(ResourceIds.unread_no);
        unreadView.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(ResourceIds.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        circleList = (ListView) view.findViewById(ResourceIds.circle_list);
        adapter = new CircleAdapter(this, circles);
        circleList.setAdapter(adapter);
        circleList.setOnScrollListener(this);
    }

    /**
     * Marks a load as running. On page 0 with a count listener the unread comments are fetched
     * too; a friends-circle fragment asks for those of the friends circle.
     */
    public void prepareLoad() {
        loading = true;
        // The unread fetch runs only on page 0 and only with a listener set, because showUnread
        // calls countListener without a null check.
        if (page == 0 && countListener != null) {
            CircleApiClient.getInstance().getUnreadComment(userId, userId, this instanceof UserCircleFragment,
                    new UnreadListCallback(this));
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        // Zeroing shownCount means any rows in the next result make hasMore true. onRefresh itself
        // does not clear circles.
        shownCount = 0;
        prepareLoad();
    }

    final void refreshList() {
        // Example: rows went from 20 to 30, so hasMore is true and shownCount becomes 30. If the
        // next page leaves 30 rows, 30 > 30 is false and scroll paging stops until a refresh.
        hasMore = circles.size() > shownCount;
        shownCount = circles.size();
        adapter.notifyDataSetChanged();
        finishLoading();
    }

    final void finishLoading() {
        loading = false;
        // Hides both indicators, the initial progress bar and the swipe spinner, whichever is
        // showing.
        progressBar.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Redraws the list after a row was removed locally.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    final void showUnread(ArrayList<Comment> unread) {
        unreadComments = unread;
        // The same count feeds the tab badge and the formatted notice text.
        countListener.onCount(unread.size());
        unreadView.setText(String.format(getString(CircleStringResources.fragment_circle_unread_message_no), unread.size()));
        // An empty list hides the notice but still reports 0 to the badge.
        unreadView.setVisibility(unread.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The "comment" action of a row: a reply to the row's author.
     */
    public void onActionClick(int position, User toUser) {
        // A null toUser means the reply goes to the row's author.
        showCommentDialog(position, toUser == null ? circles.get(position).getUser() : toUser);
    }

    public void showCommentDialog(int position, User toUser) {
        commentPosition = position;
        commentToUser = toUser;
        // The dialog and its EditText are built once. Each show clears the text and sets the hint
        // to the addressee, using the no-name string when the nickname is empty.
        if (commentDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.mcircle_dialog_input_comment, null, false);
            commentEdit = (EditText) view.findViewById(ResourceIds.dialog_input_comment);
            commentDialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setTitle(CircleStringResources.dialog_input_comment)
                    .setPositiveButton(CircleStringResources.fragment_circle_dialog_confirm, this)
                    .setNegativeButton(CircleStringResources.fragment_circle_dialog_cancel, null)
                    .create();
        }
        commentEdit.setText("");
        commentEdit.setHint(String.format(getString(CircleStringResources.activity_circle_detail_forward),
                TextUtils.isEmpty(toUser.getNickname()) ? getString(CircleStringResources.activity_circle_no_name) : toUser.getNickname()));
        commentDialog.show();
    }

    /**
     * Confirm of the comment dialog: sends the comment on the chosen row.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = commentEdit.getText().toString();
        // Blank or whitespace-only input sends nothing. As the positive button, this still closes
        // the dialog.
        if (TextUtils.isEmpty(text.trim())) return;
        Circle circle = circles.get(commentPosition);
        // Here both UserCircleFragment and UserHomeFragment count as friends circle, while
        // prepareLoad uses only UserCircleFragment for the unread fetch.
        boolean friendCircle = this instanceof UserCircleFragment || this instanceof UserHomeFragment;
        // The untrimmed text is sent. CommentSentHandler receives the circle, addressee and text
        // to handle the result.
        MLHermes.getCommentManager().createComment(userId, circle.getObjectId(), text, friendCircle,
                commentToUser.getId(), circle.getUser().getId(), new CommentSentHandler(this, circle, commentToUser, text));
    }

    /**
     * The unread notice: opens those comments, which MyMessageActivity marks read.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("intent_key_comments", unreadComments);
        // The notice is hidden and the badge zeroed as soon as it is tapped, before
        // MyMessageActivity runs. unreadComments itself is kept.
        v.setVisibility(View.GONE);
        countListener.onCount(0);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page loads only when scrolling stops, no load is running, the last page added
        // rows and the last item is visible. page is incremented first so prepareLoad requests the
        // new page.
        if (scrollState == SCROLL_STATE_IDLE && !loading && hasMore
                && view.getLastVisiblePosition() >= view.getCount() - 1) {
            page++;
            prepareLoad();
        }
    }

    /**
     * Paging is decided only on scroll-state changes, so this callback does nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
