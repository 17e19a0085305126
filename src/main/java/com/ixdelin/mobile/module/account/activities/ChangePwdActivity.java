/*
 * Builds the change-password form: three password input layouts, a submit button and a progress
 * area, with the submit listener and the toolbar-navigation listener each given this activity. The
 * input layouts, the progress area and the account's phone number are package-private, so
 * same-package classes such as those listeners can reach them. The phone number is read once in
 * initViews and is not refreshed while the screen stays open.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.AccountManager;

public class ChangePwdActivity extends BaseActivity {

    TextInputLayout currPwdLayout;
    TextInputLayout newPwdLayout;
    TextInputLayout repeatPwdLayout;

    private Button submitButton;

    View progressArea;

    String phoneNumber;

    private void initUi() {
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_change_pwd_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ChangePwdCloseListener(ChangePwdActivity.this));
    }

    private void initViews() {
        // Read before the views and the submit listener are bound, so it is already set by the
        // time the submit button can be clicked.
        phoneNumber = (String) AccountManager.getInstance().getAccountRaw(this, "phone");

        currPwdLayout = (TextInputLayout) findViewById(AccountViewIds.pwd_curr);
        newPwdLayout = (TextInputLayout) findViewById(AccountViewIds.pwd_new);
        repeatPwdLayout = (TextInputLayout) findViewById(AccountViewIds.pwd_new_repeat);
        submitButton = (Button) findViewById(AccountViewIds.submit);
        progressArea = findViewById(AccountViewIds.progress_bar_area);

        submitButton.setOnClickListener(new ChangePwdSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_change_pwd);
        initUi();
    }
}
