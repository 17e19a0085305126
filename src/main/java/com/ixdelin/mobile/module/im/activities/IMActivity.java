package com.ixdelin.mobile.module.im.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.CommonApplication;
import com.ixdelin.mobile.module.common.util.ImMessageTimestamps;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.fragments.IMFragment;

/**
 * Hosts IMFragment inside a toolbar screen.
 */
public class IMActivity extends BaseActivity {

    final void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView)toolbar.findViewById(R.id.title)).setText(R.string.activity_main_tab_im);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new IMActivityCloseListener(IMActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mim_activity_im);
        // Only on a fresh start. After recreation the fragment manager restores the fragment, so
        // adding it again would create a duplicate.
        if (savedInstanceState == null) {
            IMFragment imFragment = new IMFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, imFragment).commit();
        }
        // Posted so the refresh runs after onCreate returns and the fragment transaction has
        // been queued.
        new Handler().post(new IMActivityRefreshTask(IMActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //清除好友的新消息小红点
        CommonApplication.getInstance().clearFriendBadge();

        //隐藏未读消息视图
        if (!ImMessageTimestamps.isSupportRecentEnabled(this) && CommonApplication.getInstance().getUnreadView() != null)
            CommonApplication.getInstance().getUnreadView().setVisibility(View.GONE);

        //清空ImMessageTimestamps 中setImRecentFlag的值。
        ImMessageTimestamps.setImRecentFlag(this, false);
    }
}
