/*
 * A top-level fragment that shows a tabbed pager of circle timelines, or a notice when there is no
 * usable account. onCreateView finds the views and sets up the MLHermes client. Each onResume
 * checks the account again: it either hides the pager and drops the adapter, or builds tabs from
 * integer resource switches and the raw custom-circle list. Tab fragments get listener objects
 * built from this fragment and their own tab index. updateTabBadge draws a count badge on a chosen
 * tab.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvomex.social.MLHermes;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.ResourceIntegers;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.adapter.TabPagerAdapter;
import com.ixdelin.mobile.module.circle.parser.CustomCircleLoader;
import com.ixdelin.mobile.module.circle.models.CustomCircleItem;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ServerConfig;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.common.widget.BadgeView;

import java.util.ArrayList;

public class CircleFragment extends Fragment {

    private Toolbar toolbar;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Null until a signed-in onResume builds it. It is set back to null whenever a notice is
     * shown, so the tabs are rebuilt after the next sign-in.
     */
    private TabPagerAdapter pagerAdapter;
    private View signInLayout;

    private String userId;

    Context context;

    /**
     * Builds the tabs only while the adapter is null, in a fixed order: square, friend, then each
     * enabled custom circle. It then connects the pager and the tab bar.
     */
    private void setupPagerAdapter() {
        if (pagerAdapter == null) {
            // 空的tab试图先尝试初始化
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            if (context.getResources().getInteger(ResourceIntegers.square_enable) == 1) {
                // The index is read before the tab is added, so it equals the new tab's position.
                // With square enabled it is 0, and the friend tab then gets 1 or, without square,
                // 0.
                final int squareTabIndex = pagerAdapter.getCount();
                pagerAdapter.addFragment(
                        CircleTimelineFragment.newInstance(new TabCountListener(this, squareTabIndex)),
                        context.getString(CircleStringResources.square_title));
            }

            if (context.getResources().getInteger(ResourceIntegers.friend_enable) == 1) {
                final int friendTabIndex = pagerAdapter.getCount();
                pagerAdapter.addFragment(
                        UserCircleFragment.newInstance(new TabUnreadListener(this, friendTabIndex)),
                        context.getString(CircleStringResources.friend_title));
            }

            ArrayList<CustomCircleItem> circles = CustomCircleLoader.loadCustomCircles(context);
            if (circles != null && circles.size() > 0) {
                for (int i = 0; i < circles.size(); i++) {
                    if (circles.get(i).isEnable()) {
                        // A custom circle with an empty filter list gets a plain timeline; one
                        // with filters gets a CircleFilterFragment.
                        if (circles.get(i).getCircleFilter().size() == 0) {
                            pagerAdapter.addFragment(CircleTimelineFragment.newInstance(), circles.get(i).getTitle());
                        } else {
                            pagerAdapter.addFragment(CircleFilterFragment.newInstance(circles.get(i)
                                    .getCircleFilter()), circles.get(i).getTitle());
                        }
                        // Only when the square tab is off does each custom tab get a total-count
                        // listener bound to its own position. After an add the count is at least
                        // 1, so lastIndex is the tab just added.
                        if (context.getResources().getInteger(ResourceIntegers.square_enable) != 1) {
                            int lastIndex = 0;
                            if ((pagerAdapter.getCount() - 1) >= 0) {
                                lastIndex = pagerAdapter.getCount() - 1;
                            }
                            ((BaseCircleFragment) pagerAdapter.getItem(lastIndex)).setCountListener(new TabTotalListener(
                                    this, lastIndex)); // tab的传递
                        }
                    }
                }
            }

            viewPager.setAdapter(pagerAdapter);
        }


        // Re-attaches a kept adapter to a pager that has none, such as after the view has been
        // inflated again.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(pagerAdapter);
        }

        // A single tab or none hides the tab bar, overriding the VISIBLE set in onResume. Two or
        // more keep two neighbouring pages alive and let setupWithViewPager create the tab views
        // that updateTabBadge walks.
        if (pagerAdapter.getCount() < 2) {
            tabLayout.setVisibility(View.GONE);

        }

        if (pagerAdapter.getCount() >= 2) {
            viewPager.setOffscreenPageLimit(2);

            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * Sets the badge on tab tabIndex to count, or hides it at zero. A FrameLayout in the text slot
     * is treated as holding the badge at child 1; otherwise the slot is taken as a plain TextView
     * and a new BadgeView is attached only for a non-zero count.
     */
    final void updateTabBadge(int tabIndex, final int count) {
        ToastUtils.log("tabLayoutUpdate=======" + count);
        // The code takes child 0 of the TabLayout as the strip of tab views, and child 1 of each
        // tab view as its label.
        ViewGroup textContainer = (ViewGroup) tabLayout.getChildAt(0);
        // With fewer than two tabs the tab bar is hidden and holds no tab views to badge.
        if (tabIndex >= textContainer.getChildCount()) return;
        View tabTextView = ((ViewGroup) textContainer.getChildAt(tabIndex)).getChildAt(1);

        if (tabTextView instanceof FrameLayout) {
            BadgeView badgeView = (BadgeView) ((FrameLayout) tabTextView).getChildAt(1);
            if (count == 0) {
                badgeView.hide();
            } else {
                badgeView.setBadgeCount(count);
            }
        } else {
            if (count != 0) {
                TextView textView = (TextView) tabTextView;
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                BadgeView badgeView = new BadgeView(context);
                badgeView.setTargetView(textView);
                badgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                badgeView.setBadgeCount(count);
                // The label's text width in pixels, passed through pxToDp and increased by 3,
                // becomes the badge's left margin so the badge sits beyond the text.
                int width = (int) textView.getPaint().measureText(textView.getText().toString());
                badgeView.setBadgeMargin(DisplayUtils.pxToDp(context, width) + 3, 0, 0, 0);
            }
        }
    }

    /**
     * context is assigned here from the host activity, so this must run before initToolbar,
     * initSocial or onResume read it.
     */
    private void initViews(View root) {
        context = getActivity();
        toolbar = (Toolbar) root.findViewById(ResourceIds.toolbar);
        toolbar.setTitle(getString(CircleStringResources.activity_main_tab_circle));

        tabLayout = (TabLayout) root.findViewById(ResourceIds.tabs);
        viewPager = (ViewPager) root.findViewById(ResourceIds.container);

        signInLayout = root.findViewById(ResourceIds.sign_in_layout);
        signInLayout.findViewById(ResourceIds.do_sign_in).setOnClickListener(
                new CircleFragmentClickListener(this));

        initToolbar(root);
    }

    /**
     * Points MLHermes at the configured server and initialises it with the app id and REST key
     * from string resources.
     */
    private void initSocial() {
        MLHermes.useServer(ServerConfig.leapApiBaseUrl);
        MLHermes.initialize(context, context.getString(CircleStringResources.app_id),
                context.getString(CircleStringResources.rest_api_key));
    }


    private void initToolbar(View root) {
        Toolbar toolbar = (Toolbar) root.findViewById(ResourceIds.toolbar);

        final TextView title = (TextView) root.findViewById(ResourceIds.title);
        title.setText(context.getString(CircleStringResources.activity_main_tab_circle));

        View sendCircle = toolbar.findViewById(ResourceIds.send_circle);
        sendCircle.setOnClickListener(new SendCircleClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with intent_key_need_fresh set reloads the pages by setting the same
        // adapter again. The current position is saved first because setAdapter resets the pager
        // to the first page.
        if (requestCode == 10) {
            if (data != null) {
                if (data.getBooleanExtra("intent_key_need_fresh", false)) {
                    int curIndex = viewPager.getCurrentItem();
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(curIndex);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToastUtils.log("create view circle fragment");
        View root = inflater.inflate(R.layout.mcircle_fragment_circle, container, false);
        initViews(root);
        // initSocial reads context, so it must come after initViews.
        initSocial();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume, so a sign-in or sign-out made elsewhere takes effect on
        // return.
        userId = AccountManager.getInstance().getAccountId(context);
        // An account resource of 1000 or more shows a notice with the sign-in button hidden. A
        // null id or account type 4 shows the sign-in prompt. Both cases null the adapter; any
        // other case shows and builds the tabs.
        if (context.getResources().getInteger(ResourceIntegers.account) >= 1000) {
            signInLayout.setVisibility(View.VISIBLE);
            signInLayout.findViewById(ResourceIds.do_sign_in).setVisibility(View.GONE);
            ((TextView) signInLayout.findViewById(ResourceIds.notice))
                    .setText(CircleStringResources.activity_circle_no_accout_module);

            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            pagerAdapter = null;
        } else if (userId == null || AccountManager.getInstance().isAccountType4(context)) {
            signInLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            pagerAdapter = null;
        } else {
            signInLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            // Made visible before setupPagerAdapter, which hides it again when there are fewer
            // than two tabs.
            tabLayout.setVisibility(View.VISIBLE);
            setupPagerAdapter();
        }
    }


}
