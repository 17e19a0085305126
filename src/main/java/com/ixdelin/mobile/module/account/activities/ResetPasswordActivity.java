/*
 * Builds the reset-password form. It reads the phone number passed in the intent, binds the code,
 * password and repeat-password inputs plus the progress area, and hands confirm taps to a
 * ResetConfirmListener built with this activity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.ixdelin.mobile.module.account.R;

public class ResetPasswordActivity extends BaseActivity {

    private Button confirmButton;
    TextInputLayout codeInput;
    TextInputLayout passwordInput;
    TextInputLayout repeatPasswordInput;
    View progressArea;
    String phone;

    private void setUpViews() {
        setUpToolbar();
        bindViews();
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_reset_password_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ResetNavListener(this));
    }

    private void bindViews() {
        // Read once at bind time. A missing extra leaves phone null, and nothing here checks for
        // that.
        phone = getIntent().getStringExtra("INTENT_KEY_RESET_PHONE");

        codeInput = (TextInputLayout) findViewById(R.id.reset_password_code);
        passwordInput = (TextInputLayout) findViewById(R.id.reset_password_pwd);
        repeatPasswordInput = (TextInputLayout) findViewById(R.id.reset_password_repeat_pwd);
        confirmButton = (Button) findViewById(R.id.reset_password_confirm);
        progressArea = findViewById(R.id.progress_bar_area);

        // The listener receives this activity, so it can reach the package-private inputs, the
        // progress area and phone.
        confirmButton.setOnClickListener(new ResetConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_reset_password);

        setUpViews();
    }

}
