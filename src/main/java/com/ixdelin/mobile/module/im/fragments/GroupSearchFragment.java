/*
 * Searches groups by name through MLParrot and shows them in a RecyclerView. GroupSearchHandler
 * fills groups in place and notifies adapter. Tapping a row opens SearchedGroupActivity with that
 * group's id, owner, title and avatar. parrot is assigned only in onCreateView, so searchGroups
 * may be called only after the view exists.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.activities.SearchedGroupActivity;
import com.ixdelin.mobile.module.im.adapter.GroupListAdapter;
import com.ixdelin.mobile.module.im.util.ItemClickCallback;
import com.ixdelin.mobile.module.im.models.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSearchFragment extends Fragment implements ItemClickCallback {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    GroupListAdapter adapter;

    /**
     * The adapter is built over this exact list, so the handler must mutate it in place rather
     * than replace it for changes to show.
     */
    List<Group> groups = new ArrayList<>();

    private MLParrot parrot;
    Context context;

    public static GroupSearchFragment newInstance() {

        Bundle args = new Bundle();

        GroupSearchFragment fragment = new GroupSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(IdResources.progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(IdResources.recycler_view);
        // The fragment registers itself as the click callback, so row taps arrive in onItemClick
        // with the adapter position.
        adapter = new GroupListAdapter(context, groups, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), SearchedGroupActivity.class);
        // The position indexes groups directly, because this list has no header row.
        intent.putExtra("group_id", groups.get(position).getId());
        intent.putExtra("owner_id", groups.get(position).getOwner());
        intent.putExtra("group_name", groups.get(position).getTitle());
        intent.putExtra("group_pic", groups.get(position).getAvatar());
        getActivity().startActivity(intent);
    }

    public void searchGroups(String q) {
        // The query holds a single "name" entry with the raw search text.
        Map<String, String> args = new HashMap<>();
        args.put("name", q);
        // Offset 0 and limit Integer.MAX_VALUE ask for all matches at once.
        parrot.searchGroups(args, "", 0, Integer.MAX_VALUE, new GroupSearchHandler(this));
    }

    public GroupSearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mim_fragment_find_group, container, false);
        context = getContext();
        initViews(view);
        // Set after initViews, and before any search can be triggered from the shown view.
        parrot = MLParrot.getInstance();
        return view;
    }

}
