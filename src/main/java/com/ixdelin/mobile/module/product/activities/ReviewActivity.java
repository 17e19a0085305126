/*
 * Shows a product's reviews in three swipeable tabs, for the product id taken from the "id" extra.
 * onCreate sets up the toolbar and requests the review counts through ProductApiManager, passing a
 * CommentNumCallback that holds this activity. setupTabs builds the pager from the three counts.
 * It relies on productId and context, which onCreate sets before sending the request.
 */
package com.ixdelin.mobile.module.product.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.ReviewPagerAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.fragments.ReviewFragment;

public class ReviewActivity extends ProductBaseActivity {

    private ReviewPagerAdapter pagerAdapter;

    private Context context;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private String productId;

    /**
     * Builds three tabs whose titles carry the great, normal and bad counts, for review types 2, 1 and 0. An
     * offscreen limit of 3 keeps all three fragments alive while swiping.
     */
    final void setupTabs(int greatCount, int normalCount, int badCount) {
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager)findViewById(R.id.container);

        // Tabs follow the order in which fragments are added: great first, then normal, then bad.
        pagerAdapter = new ReviewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ReviewFragment.newInstance(productId, 2),
                String.format(context.getString(Strings.activity_review_greate), greatCount));

        pagerAdapter.addFragment(ReviewFragment.newInstance(productId, 1),
                String.format(context.getString(Strings.activity_review_normal), normalCount));

        pagerAdapter.addFragment(ReviewFragment.newInstance(productId, 0),
                String.format(context.getString(Strings.activity_review_bad), badCount));

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);
    }

    private void loadReviews() {
        ProductApiManager productApiManager = ProductApiManager.getInstance();
        productApiManager.getCommentNum(productId, 100, new CommentNumCallback(this));
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_review_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ReviewBackClickListener(this));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_review);
        // The application context is kept for formatting the tab titles in setupTabs.
        context = getApplicationContext();
        productId = getIntent().getStringExtra("id");
        setupToolbar();
        loadReviews();
    }

}
