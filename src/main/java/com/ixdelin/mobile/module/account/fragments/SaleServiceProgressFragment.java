/*
 * Shows the account's after-sale service progress entries in a RecyclerView, newest first, ten per
 * request, using the after-sale layout. loadProgress sends the item offset in page to
 * AccountRepository. SaleServiceProgressCallback fills items and advances page.
 * SaleServiceProgressScrollListener calls loadProgress again near the end of the list.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.adapters.SaleServiceProgressAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.SaleServiceProgress;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class SaleServiceProgressFragment extends Fragment {
    Context activity;
    TextView emptyView;
    ProgressBar progressBar;
    private String userToken;
    /**
     * True while a scroll-started request is pending; the callback appends when it is true and
     * replaces the list when it is false.
     */
    boolean loading;
    /**
     * An item offset, set by the callback to items.size(), not a page index.
     */
    int page;
    int totalCount;
    /**
     * Limits the no-more-data toast to one showing per instance.
     */
    boolean noMoreShown;
    List<SaleServiceProgress> items;
    SaleServiceProgressAdapter adapter;

    // 加载售后服务进度
    void loadProgress() {

        // Asks for at most 10 entries from offset page, sorted by createdAt descending, with an
        // empty query string.
        AccountRepository.getInstance().getServiceProgressList(userToken, page, 10,
                "-createdAt", "", new SaleServiceProgressCallback(this));
    }

    private void initViews(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        emptyView = (TextView) contentView.findViewById(R.id.empty);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress);
        // The empty text is set once here; the callback only toggles its visibility.
        emptyView.setText(R.string.ac_activity_after_sale_progress_type_empty);

        // page and totalCount reset only when items is empty, since items survives a reused
        // instance. A request goes out only when items is empty.
        activity = getActivity();
        userToken = AccountManager.getInstance().getAccountId(contentView.getContext());
        loading = false;
        if (items == null)
            items = new ArrayList<>();
        if (items.isEmpty()) {
            page = 0;
            totalCount = 0;
            loadProgress();
        }

        // The adapter wraps items directly, so the callback only needs to call
        // notifyDataSetChanged after changing the list.
        adapter = new SaleServiceProgressAdapter(items);
        recyclerView.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);// 线性的
        recyclerView.addItemDecoration(new ItemSpacingDecoration(0, 0, 0, DisplayUtils.dpToPx(activity, 12)));
        recyclerView.addOnScrollListener(new SaleServiceProgressScrollListener(this, layoutManager));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.maccount_fragment_after_sale, container, false);
        initViews(rootView);
        return rootView;
    }

}
