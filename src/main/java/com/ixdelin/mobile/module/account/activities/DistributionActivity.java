/*
 * Lists distributors together with the sum of their incomes. initUi binds the views and starts
 * loading at once: the progress bar is shown and the repository is given a DistributorListCallback
 * built on this activity. updateList, package-private like the distributors list and the progress
 * bar, rebuilds the display from whatever list is currently in distributors.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.adapters.DistributorAdapter;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.Distributor;

import java.util.List;

public class DistributionActivity extends BaseActivity {

    private TextView allText;

    private ListView listView;

    ProgressBar progressBar;

    private DistributorAdapter adapter;

    List<Distributor> distributors;

    private void initUi() {
        setupToolbar();
        allText = (TextView) findViewById(AccountViewIds.distribution_all);
        listView = (ListView) findViewById(AccountViewIds.distribution_list);
        progressBar = (ProgressBar) findViewById(AccountViewIds.distribution_progress_bar);
        loadDistributors();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_distribution);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new DistributionCloseListener(DistributionActivity.this));
    }

    /**
     * Creates the adapter from the current list on the first call, and afterwards only calls
     * notifyDataSetChanged on that same adapter. distributors must be non-null here, because the
     * loop below reads its size.
     */
    final void updateList() {
        if (adapter == null) {
            adapter = new DistributorAdapter(this, distributors);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Sums getIncome over every entry as a double, e.g. incomes of 1.5 and 2.25 give 3.75,
        // which is formatted into the unit string; an empty list shows 0.
        double all = 0;
        for (int i = 0; i < distributors.size(); i++) {
            all += distributors.get(i).getIncome();
        }
        allText.setText(String.format(getString(R.string.activity_distribution_unit), all));
    }

    private void loadDistributors() {
        progressBar.setVisibility(View.VISIBLE);
        AccountRepository.getInstance().getDistributorList(new DistributorListCallback(DistributionActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_distribution);
        initUi();
    }
}
