/*
 * Shows the account's current phone number in masked form and offers a button to start changing
 * it. onCreate inflates the layout and wires the toolbar and the button, giving each listener this
 * activity. The number is read from AccountManager in onResume rather than at creation, so the
 * masked text is refreshed each time the screen returns to the front.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.AccountManager;

public class ChangePhoneActivity extends BaseActivity {

    private TextView phoneText;

    private Button changePhoneButton;

    private void initUi() {
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_change_phone_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ChangePhoneCloseListener(ChangePhoneActivity.this));
    }

    private void initViews() {
        phoneText = (TextView) findViewById(AccountViewIds.phone_num);
        changePhoneButton = (Button) findViewById(AccountViewIds.change_phone_btn);

        changePhoneButton.setOnClickListener(new ChangePhoneNextListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_change_phone);
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is read raw and cast to String; an empty or null value skips masking
        // and is shown as it is.
        String phoneNumber = (String) AccountManager.getInstance().getAccountRaw(this, "phone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Keeps the first three and last three characters around five asterisks, e.g.
            // 12345678901 becomes 123*****901.
            phoneNumber = phoneNumber.substring(0, 3).concat("*****").concat(phoneNumber.substring(phoneNumber.length() - 3));
        }
        phoneText.setText(phoneNumber);
    }
}
