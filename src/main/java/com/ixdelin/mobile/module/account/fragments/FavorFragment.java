/*
 * Shows one type of favourite, taken from the "type" argument, in a ListView and fetches them in
 * batches of 10. loadFavors asks AccountRepository for the batch at offset loadedCount.
 * FavorListCallback creates the list on the first response, appends each batch and calls
 * refreshList. FavorScrollListener requests more once the list is idle with the footer on screen.
 * refreshList binds the adapter, empty view and listeners each time it finds no adapter.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.adapters.FavorAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.models.Favor;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.List;

public class FavorFragment extends Fragment {

    List<Favor> favors;
    boolean noMoreShown;
    /**
     * Holds the visible item count from the last onScroll, not a position; the scroll listener
     * uses it in its no-more-data check.
     */
    int lastVisibleItem;
    boolean loading;
    /**
     * 1 selects product favourites and 0 selects reserve favourites in the callback and in the
     * click listener.
     */
    int favorType;
    String userToken;
    /**
     * Set once from the first response; the scroll listener compares the held favourites against
     * it.
     */
    int totalCount;
    /**
     * Offset for the next request, raised by each batch size; e.g. after batches of 10 and 7 the
     * next request starts at 17.
     */
    int loadedCount;
    FavorAdapter adapter;
    View footerView;
    private ListView listView;
    private View emptyView;
    ProgressBar progressBar;

    /**
     * The type travels through the arguments Bundle and is read back in onCreateView.
     */
    public static FavorFragment newInstance(int favorType) {
        Bundle bundle = new Bundle();
        FavorFragment fragment = new FavorFragment();
        bundle.putInt("type", favorType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter, empty view and listeners are set up when there is no adapter (the first result
     * or a new view); later calls just refresh.
     */
    void refreshList() {
        if (adapter == null) {
            adapter = new FavorAdapter(getActivity(), favors, favorType);
            listView.setAdapter(adapter);
            listView.setEmptyView(emptyView);
            bindListeners();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews(View contentView) {
        userToken = AccountManager.getInstance().getAccountId(getActivity());
        listView = (ListView) contentView.findViewById(R.id.favor_list);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.maccount_item_list_footer, null);
        // The footer is not selectable; its being shown on screen is what triggers the next page.
        listView.addFooterView(footerView, null, false);
        progressBar = (ProgressBar) contentView.findViewById(R.id.favor_progress_bar);
        emptyView = contentView.findViewById(R.id.favor_empty_view);
        // favors stays null until the first response, so an instance that already holds data does
        // not fetch again; its new list gets a new adapter.
        if (favors == null) {
            loadFavors();
        } else {
            adapter = null;
            refreshList();
        }
    }

    void loadFavors() {

        // Set here too, so the first request also blocks scroll-triggered loads until the callback
        // clears the flag.
        loading = true;

        AccountRepository.getInstance().getFavor(userToken, favorType, loadedCount, 10,
                new FavorListCallback(this)
        );

    }

    private void bindListeners() {
        listView.setOnScrollListener(new FavorScrollListener(this));
        listView.setOnItemClickListener(new FavorItemClickListener(this));
        listView.setOnItemLongClickListener(new FavorItemLongClickListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        favorType = getArguments().getInt("type");
        View rootView = inflater.inflate(R.layout.maccount_fragment_favor, container, false);
        initViews(rootView);
        return rootView;
    }

}
