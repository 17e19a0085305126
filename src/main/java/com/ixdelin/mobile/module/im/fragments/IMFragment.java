/*
 * Chat home tab: on every resume it chooses between a sign-in panel and the conversation list.
 * When the list applies it starts IM if needed and reloads friends. loadFriends lists friends
 * through FriendsHandler, fetchMembers looks up member records for friend ids through
 * MembersHandler, and loadGroups lists groups through GroupsHandler. Those handlers use the
 * package-private commus, adapter, emptyView, progressBar and context. A LoginRefreshListener is
 * registered in onResume and cleared in onPause, so new messages trigger a reload only while the
 * tab is showing.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.EmojiImageLoader;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.IntegerResources;
import com.ixdelin.mobile.module.im.adapter.CommuAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.Commu;

import java.util.ArrayList;

public class IMFragment extends Fragment {

    ArrayList<Commu> commus;
    CommuAdapter adapter;
    Context context;
    View emptyView;
    private View signInLayout;
    private View imLayout;
    private String userId;
    ProgressBar progressBar;

    public IMFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account is read again on each resume, so a sign-in or sign-out made elsewhere is
        // picked up.
        userId = AccountManager.getInstance().getAccountId(context);
        // When the account integer resource is 1000 or more, the sign-in panel shows a notice and
        // no sign-in button, and the IM list stays hidden.
        if (context.getResources().getInteger(IntegerResources.account) >= 1000) {
            signInLayout.setVisibility(View.VISIBLE);
            signInLayout.findViewById(IdResources.do_sign_in).setVisibility(View.GONE);
            ((TextView) signInLayout.findViewById(IdResources.notice)).setText(ImResourceIds.mim_no_accout_module);
            imLayout.setVisibility(View.GONE);
        } else if (userId != null && !AccountManager.getInstance().isAccountType4(context)) {
            signInLayout.setVisibility(View.GONE);
            imLayout.setVisibility(View.VISIBLE);
            // The spinner appears only when there is nothing to show yet; later resumes refresh
            // without it.
            if (commus.isEmpty())
                progressBar.setVisibility(View.VISIBLE);
            // IM is initialised only when not already logged in.
            if (!CommonApplication.getInstance().isLoggedIn())
                CommonApplication.getInstance().initIm();
            loadFriends();

            // Each resume installs a fresh listener, replacing any earlier one.
            CommonApplication.getInstance().setMessageListener(new LoginRefreshListener(this));
        } else {
            // Without an account, or with a type 4 account, the sign-in panel is shown with its
            // button.
            signInLayout.setVisibility(View.VISIBLE);
            imLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so incoming messages don't reload friends while the tab is paused.
        CommonApplication.getInstance().setMessageListener(null);
    }

    final void loadFriends() {
        MLParrot.getInstance().listFriends(new FriendsHandler(this));
    }

    void fetchMembers(ArrayList<String> friends) {
        String userId = AccountManager.getInstance().getAccountId(context);
        // Offset 0 and a limit equal to the number of ids cover every friend in one request.
        ImRepository.getInstance().queryMembersByIds(userId, friends.toArray(new String[0]), 0, friends.size(), new MembersHandler(this));
    }

    final void loadGroups() {
        MLParrot.getInstance().listGroups(new GroupsHandler(this));
    }

    private void initViews(View view) {
        emptyView = view.findViewById(IdResources.empty);
        progressBar = (ProgressBar) view.findViewById(IdResources.progress);
        initToolbar(view);
        initList(view);

        // Assigned in initViews because onResume needs both this panel and imLayout, which
        // initList sets.
        signInLayout = view.findViewById(IdResources.sign_in_layout);
        signInLayout.findViewById(IdResources.do_sign_in).setOnClickListener(new SignInClickListener(this));
    }

    private void initToolbar(View rootView) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(IdResources.toolbar);
        TextView titleTV = (TextView) toolbar.findViewById(IdResources.title);
        TextView bookListTV = (TextView) toolbar.findViewById(IdResources.booklist);
        titleTV.setText(ImResourceIds.activity_main_tab_im);
        bookListTV.setText(ImResourceIds.fragment_im_booklist);

        bookListTV.setOnClickListener(new ContractListClickListener(this));
    }

    private void initList(View view) {
        imLayout = view.findViewById(IdResources.im_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(IdResources.commu_recycle);
        // Existing data and adapter are kept when the view is recreated, and reattached to the new
        // RecyclerView.
        if (commus == null)
            commus = new ArrayList<>();
        if (adapter == null)
            adapter = new CommuAdapter(context, commus);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before initViews, because initList passes it to the adapter and the layout manager.
        context = getActivity();
        View view = inflater.inflate(R.layout.mim_fragment_im, container, false);
        initViews(view);
        EmojiImageLoader.init(context);
        return view;
    }
}
