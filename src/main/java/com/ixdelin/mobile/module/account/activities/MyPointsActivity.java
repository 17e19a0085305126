/*
 * Shows the user's points, a sign-in button and optional exchange and details entries. At start it
 * requests sign-in status and points data from AccountRepository through callback objects built
 * with this activity. Each resume redraws the current points from AccountManager's cached integral
 * value. The exchange button is wired only when both the balance_available and
 * integral_exchange_available resources equal 1, and is hidden otherwise. This activity's onClick
 * dispatches taps on sign-in, exchange and details by view id.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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

public class MyPointsActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView titleView;
    private TextView pointsDetailsView;
    /**
     * Package-private, unlike the private views, so classes in this package can reach them.
     */
    TextView currentPointsView;
    Button signButton;
    private Button exchangeButton;
    /**
     * Current points value shown by onResume, taken from the cached integral.
     */
    long points;
    private String userId;
    String unitText;
    TextView describeView;

    private void initUi() {
        initToolbar();
        initViews();
        // Runs after initViews, which sets the userId that the sign check sends.
        loadCheckSign();
    }

    private void initViews() {
        userId = AccountManager.getInstance().getAccountId(this);
        currentPointsView = (TextView) findViewById(AccountViewIds.my_points_current_points);
        signButton = (Button) findViewById(AccountViewIds.my_points_sign_btn);
        exchangeButton = (Button) findViewById(AccountViewIds.my_points_exchange);
        signButton.setOnClickListener(this);

        // Both flags must equal 1; if either has any other value, the button is hidden.
        if (getResources().getInteger(AccountIntegerResources.balance_available) == 1 && getResources().getInteger(AccountIntegerResources.integral_exchange_available) == 1) {
            exchangeButton.setOnClickListener(this);
        } else {
            exchangeButton.setVisibility(View.GONE);
        }

        // loadPoints calls getIntegralDec without the user id.
        loadPoints();

        describeView = (TextView) findViewById(AccountViewIds.my_points_describe);
        describeView.setOnClickListener(new PointsDescribeClickListener(this));
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyPointsBackClickListener(this));

        titleView = (TextView) findViewById(AccountViewIds.title);
        titleView.setText(StringResourceIds.activity_my_points_title);

        pointsDetailsView = (TextView) findViewById(AccountViewIds.points_details);
        pointsDetailsView.setOnClickListener(this);
    }

    private void loadCheckSign() {
        ToastUtils.logDebug("getCheckSign");
        AccountRepository.getInstance().getCheckSign(userId, new CheckSignCallback(this));
    }

    /**
     * Sends the sign-in request for userId; SignCallback handles the result.
     */
    private void signIn() {
        ToastUtils.logDebug("sign");
        AccountRepository.getInstance().sign(userId, new SignCallback(this));
    }

    private void loadPoints() {
        AccountRepository.getInstance().getIntegralDec(new PointsCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AccountViewIds.my_points_sign_btn) {
            signIn();
        } else if (v.getId() == AccountViewIds.my_points_exchange) {
            startActivity(new Intent(this, ExchangePointsActivity.class));
        } else if (v.getId() == AccountViewIds.points_details) {
            startActivity(new Intent(this, PointsDetailActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_my_points);
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Integer and Long are both accepted. Any other non-null type leaves points at its
        // previous value, and null shows 0.
        Object integralRaw = AccountManager.getInstance().getAccountRaw(this, "integral");
        if (integralRaw != null) {
            if (integralRaw instanceof Integer) {
                points = (int) integralRaw;
            } else if (integralRaw instanceof Long) {
                points = (long) integralRaw;
            }
        } else {
            points = 0;
        }

        // The points value is passed to the format string as a long.
        String holder = String.format(getString(StringResourceIds.fragment_account_integral_unit), points);
        // The span end is one less than the text length, so only the final character is left out.
        // For example, with 5 characters the end is 4.
        currentPointsView.setText(SpanUtils.applySpan(this, holder, AccountColorResources.normal_font_color, 2.5F, 0, holder.length() - 1));
    }
}
