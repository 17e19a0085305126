/*
 * Hosts an AccountFragment under a toolbar and controls how the user leaves the screen. On a fresh
 * start it adds the fragment, giving it a LoginCallback when the intent carries login action 10,
 * then posts an AccountPostRunnable. Back presses are ignored while login is required and no
 * account is signed in. Activity starts that expect a result are routed through the visible
 * AccountFragment.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.fragments.AccountFragment;
import com.ixdelin.mobile.module.common.util.AccountManager;

import java.util.List;

public class AccountActivity extends BaseActivity {

    final void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_main_tab_account);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AccountBackListener(this));
    }

    /**
     * Example: with must_login set to 1 and an empty account id, both tests are false, so super is
     * skipped and the screen stays; with any other must_login value, back always works.
     */
    @Override
    public void onBackPressed() {
        // When login is required, stay here until an account is signed in
        if (getResources().getInteger(R.integer.must_login) != 1 ||
                !TextUtils.isEmpty(AccountManager.getInstance().getAccountId(this))) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_account);

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, so adding another would stack a duplicate in fragment_container.
        if (savedInstanceState == null) {
            AccountFragment fragment = new AccountFragment();
            if (getIntent().getIntExtra("intent_key_login_action", 0) == 10) {
                fragment.setActivityCallback(new LoginCallback(this));
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
        // The Handler queues the runnable on the current thread's looper, so it runs only after
        // onCreate returns.
        new Handler().post(new AccountPostRunnable(this));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Let the visible AccountFragment start the activity so it receives the result
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            // Only a fragment whose class is named exactly AccountFragment qualifies; if none is
            // added and visible, the activity starts the intent itself.
            if (fragment.isAdded() && fragment.isVisible() && fragment.getClass().getSimpleName().equals("AccountFragment")) {
                fragment.startActivityForResult(intent, requestCode);
                return;
            }
        }
        super.startActivityForResult(intent, requestCode);
    }


}
