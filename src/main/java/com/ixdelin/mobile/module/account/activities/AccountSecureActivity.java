/*
 * Shows account security options: a masked phone number with a change-phone entry, and a
 * change-password entry. onCreate inflates the layout and wires the toolbar and items, with the
 * activity itself as click listener. onResume reloads the stored phone each time, so a number
 * changed elsewhere shows on return.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.AccountManager;

public class AccountSecureActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;

    private RelativeLayout phoneLayout;
    private TextView phoneView;
    private TextView pwdView;

    private void initViews() {

        initToolbar();

        initItems();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_account_secure_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AccountSecureBackListener(this));
    }

    private void initItems() {
        phoneLayout = findViewById(R.id.change_phone_layout);
        phoneLayout.setOnClickListener(this);

        phoneView = findViewById(R.id.change_phone);
        pwdView = findViewById(R.id.change_pwd);
        pwdView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_account_secure);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();


        String phone = (String) AccountManager.getInstance().getAccountRaw(this, "phone");
        // Mask the middle of the phone number
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first and last three characters, so 12345678901 becomes 123*****901;
            // exactly five stars replace the middle whatever its length.
            String start = phone.substring(0, 3);
            String end = phone.substring(phone.length() - 3);
            phone = start.concat("*****").concat(end);
        }
        // An empty or null phone skips masking and is set as it is.
        phoneView.setText(phone);
    }

    /**
     * Both registered views, the phone row and the password text, route here; the view id picks
     * which activity opens, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent i;
        int id = v.getId();
        if (id == R.id.change_phone_layout) {
            i = new Intent(this, ChangePhoneActivity.class);
            startActivity(i);
        } else if (id == R.id.change_pwd) {
            i = new Intent(this, ChangePwdActivity.class);
            startActivity(i);
        }
    }

}
