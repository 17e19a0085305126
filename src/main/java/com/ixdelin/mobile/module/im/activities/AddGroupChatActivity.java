/*
 * Lets the user pick contacts for a new group chat, or for an existing group when a "group_id"
 * extra is given. With a group id, onCreate asks the IM client for the group's info. Without one,
 * it stores the "member_id" extra as the starting member. It then builds the views and requests
 * the friend list, whose results go to a handler that receives this activity. The current
 * selection is held in three places that addSelectedMember and removeSelectedMember keep in step:
 * selectedCount, the selectedIds and selectedMembers lists, and the avatar views in
 * selectedContainer. A floating index letter is attached straight to the window for the SideBar
 * and detached again in finish.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.models.Member;
import com.ixdelin.mobile.module.im.widget.SideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddGroupChatActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView titleView;
    ProgressBar progressBar;
    EditText searchEdit;
    ListView listView;
    private View headerView;
    private ImageView searchIcon;
    private LinearLayout selectedContainer;
    private Toolbar toolbar;
    private TextView confirmButton;
    private TextView floatingLetter;
    private SideBar sideBar;
    private WindowManager windowManager;

    MLParrot imClient;
    String groupId;

    ContactAdapter contactAdapter;
    Context context;

    /**
     * Counts the avatars shown in selectedContainer; it decides whether the search icon is
     * visible.
     */
    private int selectedCount;
    boolean multiSelect;
    /**
     * When no group id is given this holds exactly one entry, the "member_id" extra, and it is
     * null if that extra is absent.
     */
    List<String> initialMemberIds = new ArrayList<String>();
    List<String> selectedIds = new ArrayList<>();
    List<Member> allMembers = new ArrayList<>();
    List<Member> selectedMembers = new ArrayList<>();
    List<Member> filteredMembers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_add_group_chat);
        context = getApplicationContext();
        groupId = getIntent().getStringExtra("group_id");
        imClient = MLParrot.getInstance();
        // TextUtils.isEmpty treats both null and "" as "no group", so either one leads to the
        // single-member branch.
        if (!TextUtils.isEmpty(groupId)) {
            loadGroupInfo();
        } else {
            initialMemberIds.add(getIntent().getStringExtra("member_id"));
        }

        // initViews must run before loadFriends, because loadFriends uses progressBar, which is
        // assigned in initViews.
        initViews();
        loadFriends();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddGroupFinishListener(this));
        titleView = (TextView) toolbar.findViewById(IdResources.title);
        titleView.setText(ImResourceIds.activity_new_group_chat_title);
        confirmButton = (TextView) toolbar.findViewById(IdResources.confirm);

        listView = (ListView) findViewById(IdResources.list);
        // Inflated with no parent because the view is added to the window below rather than to the
        // layout, so it can float over the list.
        floatingLetter = (TextView) LayoutInflater.from(this).inflate(R.layout.mim_contract_list_position, null);
        floatingLetter.setVisibility(View.INVISIBLE);
        sideBar = (SideBar) findViewById(IdResources.sideBar);
        sideBar.setListView(listView);
        // The window is not touchable or focusable, so touches and focus pass through the letter
        // to the views beneath it.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingLetter, lp);
        sideBar.setTextView(floatingLetter);
        listView.setOnItemClickListener(this);

        headerView = getLayoutInflater().inflate(R.layout.mim_layout_add_group_header, null);
        // The search box and the selected-avatar strip live in this list header, so they scroll
        // with the contacts.
        listView.addHeaderView(headerView);

        progressBar = (ProgressBar) findViewById(IdResources.progress_bar);
        searchEdit = (EditText) headerView.findViewById(IdResources.et_search);
        searchIcon = (ImageView) headerView.findViewById(IdResources.iv_search);
        searchEdit.addTextChangedListener(new GroupSearchTextWatcher(this));

        selectedContainer = (LinearLayout) headerView.findViewById(IdResources.linearLayoutMenu);

        confirmButton.setOnClickListener(new CreateGroupClickListener(this));
        // Nothing is selected yet, so this first call always leaves the button disabled.
        updateConfirmButton();
    }

    private void loadFriends() {
        progressBar.setVisibility(View.VISIBLE);
        imClient.listFriends(new AddGroupFriendListHandler(this));
    }

    private void loadGroupInfo() {
        imClient.getGroupInfo(groupId, new GroupMembersHandler(this));
    }

    /**
     * Does nothing when no members are loaded, so the list keeps whatever adapter it had.
     */
    void filterMembers(String keyword) {
        if (allMembers == null || allMembers.size() == 0) {
            return;
        }
        // Quote the keyword so it is matched as plain text
        Pattern pattern = Pattern.compile("(.*)" + Pattern.quote(keyword) + "(.*)");
        filteredMembers.clear();
        for (Member m : allMembers) {
            if (pattern.matcher(m.getNickName()).find()) {
                filteredMembers.add(m);
            }
        }
        // filteredMembers is the same list each time, cleared and refilled; a new adapter is built
        // over it on every call.
        contactAdapter = new ContactAdapter(this, context, filteredMembers);
        listView.setAdapter(contactAdapter);
    }

    void addSelectedMember(Member member) {
        // Members who were there at the start are skipped only when editing an existing group; in
        // new-chat mode the starting member can still be added.
        if (initialMemberIds.contains(member.getId()) && groupId != null) {
            return;
        }
        // Duplicates are rejected both by id and by Member equality before any view is created.
        if (selectedIds.contains(member.getId())) {
            return;
        }
        if (selectedMembers.contains(member)) {
            return;
        }
        selectedCount++;
        ImageView view = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(this, 48), DisplayUtils.dpToPx(this, 48)
        );
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, DisplayUtils.dpToPx(this, 4), 0);
        view.setLayoutParams(params);
        // The Member is the tag so that removeSelectedMember can find this avatar again with
        // findViewWithTag.
        view.setTag(member);
        com.squareup.picasso.Picasso.with(context)
                .load(ImageUrlUtils.getFullUrl(member.getIcon()))
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .centerCrop()
                .fit()
                .into(view);
        selectedContainer.addView(view);
        if (selectedCount > 0 && searchIcon.getVisibility() == View.VISIBLE) {
            searchIcon.setVisibility(View.GONE);
        }
        selectedIds.add(member.getId());
        selectedMembers.add(member);
    }

    /**
     * Reverses addSelectedMember: it drops the avatar found by its Member tag, removes the id and
     * the member from both lists, and shows the search icon again once the count falls below 1.
     */
    void removeSelectedMember(Member member) {
        View view = selectedContainer.findViewWithTag(member);
        selectedCount--;
        selectedContainer.removeView(view);
        selectedIds.remove(member.getId());
        selectedMembers.remove(member);

        if (selectedCount < 1 && searchIcon.getVisibility() == View.GONE) {
            searchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        // Detaches the letter view that was added to the window in initViews before the activity
        // closes.
        windowManager.removeView(floatingLetter);
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(IdResources.checkbox);
        checkBox.toggle();
        // The search box is cleared after each tap on a row.
        searchEdit.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled. The returned member is matched by id
        // against allMembers, so the selection stores the list's own Member instance.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Member selectedMember = (Member) data.getSerializableExtra("member");
            for (Member member : allMembers) {
                if (member.getId().equals(selectedMember.getId())) {
                    addSelectedMember(member);
                }
            }
        }
    }

    final void updateConfirmButton() {
        // Enabled only when the selection is non-empty and differs in size from initialMemberIds.
        // For example, in a chat started from one member, choosing 1 contact keeps it disabled (1
        // == 1), while choosing 2 enables it.
        if (initialMemberIds == null || selectedMembers.size() == 0
                || initialMemberIds.size() == selectedMembers.size()) {
            confirmButton.setTextColor(getResources().getColor(R.color.bg_btn_disable));
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setTextColor(getResources().getColor(R.color.white));
            confirmButton.setEnabled(true);
        }
    }

}
