/*
 * Lets the user exchange points for balance, with amounts typed as decimals and kept internally in
 * hundredths. On creation it binds the toolbar and views, then asks the repository for the current
 * points through a PointsLoadCallback. The exchange button checks the amount against the points
 * field, shows the progress area and posts the exchange with an ExchangePointsCallback that
 * carries that amount. The details text doubles as a state switch: while it shows the done string
 * the screen is in its success state, and both a click on it and the back key return the screen to
 * the exchange form.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.SpanUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

public class ExchangePointsActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    TextView titleText;

    TextView detailsText;

    EditText amountInput;

    TextView exchangeInfoText;
    private Button exchangeButton;

    View successArea;

    View progressArea;
    /**
     * Available points in hundredths; starting at 0 means every amount of 1 or more is rejected
     * until a value is set.
     */
    long points = 0;
    private String userId;

    private void exchangePoints(final long amount) {
        AccountRepository.getInstance().exchangeBalance(userId, amount,
                new ExchangePointsCallback(ExchangePointsActivity.this, amount));
    }

    private void initUi() {
        initToolbarAndDetails();
        initExchangeViews();
        loadPoints();
    }

    private void initExchangeViews() {
        userId = AccountManager.getInstance().getAccountId(this);

        progressArea = findViewById(AccountViewIds.progress_bar_area);
        successArea = findViewById(AccountViewIds.exchange_success_area);
        // The success area starts gone and the exchange info starts invisible; showExchangeInfo is
        // what makes the info text visible.
        successArea.setVisibility(View.GONE);
        amountInput = (EditText) findViewById(AccountViewIds.exchange_amount_et);
        exchangeInfoText = (TextView) findViewById(AccountViewIds.current_exchange_info);
        exchangeInfoText.setVisibility(View.INVISIBLE);
        exchangeButton = (Button) findViewById(AccountViewIds.exchange_btn);

        exchangeButton.setOnClickListener(this);
    }

    private void initToolbarAndDetails() {
        toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ExchangeButtonListener(ExchangePointsActivity.this));

        titleText = (TextView) findViewById(AccountViewIds.title);
        titleText.setText(StringResourceIds.activity_exchange_points_title);

        detailsText = (TextView) findViewById(AccountViewIds.points_details);

        detailsText.setOnClickListener(this);
    }

    /**
     * Shows a toast and requests the user record with a SessionTokenCallback; it is
     * package-private so other classes in this package can trigger it.
     */
    final void fetchUserInfo() {
        ToastUtils.show("start getUserInfo");
        AccountRepository.getInstance().getUser(userId, new SessionTokenCallback(ExchangePointsActivity.this));
    }

    private void loadPoints() {
        AccountRepository.getInstance().getExchangeBalance(userId, new PointsLoadCallback(ExchangePointsActivity.this));
    }

    final void showExchangeInfo() {
        // Points are divided by 100 as a double, e.g. 12345 becomes 123.45, and the highlight
        // starts where that text's String.valueOf form first appears in the formatted string.
        String infoString = String.format(getString(StringResourceIds.activity_exchange_points_current_exchange_info), ((double) points / 100));
        int startIndex = infoString.indexOf(String.valueOf(((double) points / 100)));
        // The span end is startIndex plus the digit count of the integer part plus 3 for the point
        // and two decimals: for 12345 that is 3 + 3, covering all six characters of 123.45.
        exchangeInfoText.setText(SpanUtils.highlight(ExchangePointsActivity.this,
                infoString,
                AccountColorResources.text_color_high_light,
                startIndex,
                +String.valueOf(points / 100).length() + startIndex + 3));
        exchangeInfoText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AccountViewIds.exchange_btn) {
            String amountString = amountInput.getText().toString();
            if (!TextUtils.isEmpty(amountString)) {
                // The typed value is multiplied by 100 and truncated toward zero: 2.5 gives 250,
                // while 0.005 gives 0 and is rejected by the check below.
                long amount = (long) (Double.valueOf(amountString) * 100);
                // Accepts only amounts from 1 up to the available points inclusive; empty input
                // gets the same toast in the else branch.
                if (amount > points || amount < 1) {
                    ToastUtils.show(ExchangePointsActivity.this, StringResourceIds.activity_exchange_points_toast);
                } else {
                    progressArea.setVisibility(View.VISIBLE);
                    exchangePoints(amount);
                }
            } else {
                ToastUtils.show(ExchangePointsActivity.this, StringResourceIds.activity_exchange_points_toast);
            }
        } else if (id == AccountViewIds.points_details) {
            String textString = detailsText.getText().toString();
            // When the details text shows the done string, a click resets the title, the details
            // text and the success area to the form state. When it shows the detail label, a click
            // opens PointsDetailActivity. Any other text does nothing.
            if (textString.equals(getString(StringResourceIds.activity_exchange_point_done))) {
                titleText.setText(StringResourceIds.activity_exchange_points_title);
                detailsText.setText(StringResourceIds.activity_my_points_detail);
                successArea.setVisibility(View.GONE);
            } else if (textString.equals(getString(StringResourceIds.activity_my_points_detail))) {
                startActivity(new Intent(this, PointsDetailActivity.class));
            }
        }

        // Runs after either branch, so every click handled here also hides the soft keyboard from
        // the currently focused window.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when it is not in the done state; otherwise it performs the
        // same reset as a click on the details text.
        String detailsString = detailsText.getText().toString();
        if (detailsString.equals(getString(StringResourceIds.activity_exchange_point_done))) {
            titleText.setText(StringResourceIds.activity_exchange_points_title);
            detailsText.setText(StringResourceIds.activity_my_points_detail);
            successArea.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_exchange_points);
        initUi();
    }
}
