/*
 * Builds a screen for finding people or groups, with a search box in the toolbar and two swipeable
 * tabs. The first tab holds a ContactFragment and the second a GroupSearchFragment. onCreate
 * inflates the layout and then calls initViews to wire everything together. Toolbar navigation,
 * page changes and the search box's editor actions are each handled by a separate listener object
 * that receives this activity. That is why searchEdit, the two fragments, context and currentPage
 * are left package-visible: those listeners can read them.
 */
package com.ixdelin.mobile.module.im.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.ixdelin.mobile.module.common.adapter.TabPagerAdapter;
import com.ixdelin.mobile.module.im.IdResources;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.ImResourceIds;
import com.ixdelin.mobile.module.im.fragments.ContactFragment;
import com.ixdelin.mobile.module.im.fragments.GroupSearchFragment;

public class AddFriendActivity extends BaseActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    EditText searchEdit;
    private TabPagerAdapter pagerAdapter;
    ContactFragment peopleFragment;
    GroupSearchFragment groupFragment;
    Context context;
    /**
     * Starts at 0, the index of the people tab, which is added to the adapter first.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_add_friend);
        // Kept as the application context rather than the activity.
        context = getApplicationContext();
        initViews();
    }

    private void initViews(){
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddFriendFinishListener(this));
        searchEdit = (EditText) toolbar.findViewById(IdResources.search_edit);

        tabLayout = (TabLayout) findViewById(IdResources.tabs);
        viewPager = (ViewPager) findViewById(IdResources.container);

        peopleFragment = ContactFragment.newInstance();
        groupFragment = GroupSearchFragment.newInstance();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls fixes the tab order: people at position 0 and groups at
        // position 1.
        pagerAdapter.addFragment(peopleFragment, getString(ImResourceIds.activity_add_friend_find_people_title));
        pagerAdapter.addFragment(groupFragment, getString(ImResourceIds.activity_add_friend_find_group_title));
        // The adapter is set before setupWithViewPager so the tabs can take their titles from it.
        viewPager.setAdapter(pagerAdapter);
        //建立Tab Bar和Pager之间的关联
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new AddFriendPageChangeListener(this));

        searchEdit.setOnEditorActionListener(new AddFriendEditorActionListener(this));
    }

}
