/*
 * Shows the account balance and a count stored under memberBankNum, and sends taps to the top-up,
 * withdrawal, card list and balance history screens. refreshBalance reads these values from
 * AccountManager's cached account data. onResume asks AccountRepository for fresh user info
 * through UserInfoCallback, which receives this activity. The withdrawal button and the card area
 * are wired only when the balance_with_draw_available resource equals 1, and are hidden otherwise.
 * The activity itself is the click listener for every tappable view and dispatches on view id.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.AccountIntegerResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.SpanUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

public class MyBalanceActivity extends BaseActivity implements View.OnClickListener {
    private TextView balanceView;
    private TextView cardNoView;
    /**
     * Balance in hundredths of the displayed unit; it is shown divided by 100.
     */
    private long balance;
    private int memberBankNum;
    private String userId;

    private void initUi() {
        initToolbar();
        initViews();
    }

    private void initViews() {
        // userId is set here, before onResume calls loadUserInfo, which sends it to the
        // repository.
        userId = AccountManager.getInstance().getAccountId(this);
        balanceView = (TextView) findViewById(AccountViewIds.my_balance);
        cardNoView = (TextView) findViewById(AccountViewIds.my_balance_card_no);
        findViewById(AccountViewIds.my_balance_in_btn).setOnClickListener(this);

        if (getResources().getInteger(AccountIntegerResources.balance_with_draw_available) == 1) {
            findViewById(AccountViewIds.my_balance_out_btn).setOnClickListener(this);
            findViewById(AccountViewIds.my_balance_card_area).setOnClickListener(this);
        } else {
            findViewById(AccountViewIds.my_balance_out_btn).setVisibility(View.GONE);
            findViewById(AccountViewIds.my_balance_card_area).setVisibility(View.GONE);
        }


        // Fills the views from cached data right away, before the request started in onResume
        // returns.
        refreshBalance();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        TextView title = (TextView) toolbar.findViewById(AccountViewIds.title);
        TextView right = (TextView) toolbar.findViewById(AccountViewIds.right);
        title.setText(StringResourceIds.activity_my_balance_title);
        right.setOnClickListener(this);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyBalanceBackClickListener(this));
    }

    /**
     * Reads the cached balance and memberBankNum. A missing balance shows as 0, while
     * memberBankNum is cast straight to Integer, so it must be stored as one.
     */
    final void refreshBalance() {
        Object balanceRaw = AccountManager.getInstance().getAccountRaw(this, "balance");
        memberBankNum = (Integer) AccountManager.getInstance().getAccountRaw(this, "memberBankNum");
        if (balanceRaw != null) {
            // Going through Number accepts both Integer and Long stored values.
            balance = ((Number) balanceRaw).longValue();
        } else {
            balance = 0;
        }

        // The balance is divided by 100 as a float, so 1250 becomes 12.5 before formatting.
        String holder = String.format(getString(StringResourceIds.activity_my_balance_remain), (float) balance / 100);
        // The span runs from index 0 to the formatted length minus the template length plus 6, so
        // its end moves with how much longer the formatted text is than the raw template.
        balanceView.setText(SpanUtils.applySpan(this, holder, AccountColorResources.normal_font_color, 2.5F, 0, holder.length() - getString(StringResourceIds.activity_my_balance_remain).length() + 6));
        cardNoView.setText(String.valueOf(memberBankNum));
    }

    private void loadUserInfo() {
        ToastUtils.logDebug("start getUserInfo");
        AccountRepository.getInstance().getUser(userId, new UserInfoCallback(this));
    }

    /**
     * Each branch opens a different screen, and unmatched ids are ignored. The withdrawal and card
     * views only reach this method when the resource flag wired them.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == AccountViewIds.my_balance_in_btn) {
            startActivity(new Intent(this, FillMoneyActivity.class));
        } else if (v.getId() == AccountViewIds.my_balance_out_btn) {
            startActivity(new Intent(this, FetchMoneyActivity.class));
        } else if (v.getId() == AccountViewIds.right) {
            startActivity(new Intent(this, BalanceInOutListActivity.class));
        } else if (v.getId() == AccountViewIds.my_balance_card_area) {
            startActivity(new Intent(this, MyCardActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_my_balance);
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user returns from the screens opened in
        // onClick, so user info is requested again each time.
        loadUserInfo();
    }
}
