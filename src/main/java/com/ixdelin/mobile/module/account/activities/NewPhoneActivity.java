/*
 * Collects a new phone number for the account. It takes the verification code passed in the
 * intent, reads the current phone and account id from AccountManager, and gives the current phone
 * to NextStepClickListener on the next-step button. When a child activity started with request
 * code 44 returns RESULT_OK, this screen also returns RESULT_OK and closes.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.util.AccountManager;

public class NewPhoneActivity extends BaseActivity {
    /**
     * Null if the intent lacks intent_key_verify_code.
     */
    String verifyCode;
    String userId;
    TextInputLayout phoneInput;
    private Button nextButton;
    View progressArea;

    private void initUi() {
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_change_phone_btn_title);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NewPhoneBackClickListener(this));
    }

    private void initViews() {
        userId = AccountManager.getInstance().getAccountId(this);
        // Cast to String, so the stored phone value must be a String or null.
        String phone = (String) AccountManager.getInstance().getAccountRaw(this, "phone");
        verifyCode = getIntent().getStringExtra("intent_key_verify_code");

        phoneInput = (TextInputLayout) findViewById(AccountViewIds.new_phone_et);
        nextButton = (Button) findViewById(AccountViewIds.next_step);
        progressArea = findViewById(AccountViewIds.progress_bar_area);
        // The current phone is fixed when the listener is built here, not read again at click
        // time.
        nextButton.setOnClickListener(new NextStepClickListener(this, phone));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Forwards success to the caller and closes, matching the request-code-44 handling
                // in ForgetPasswordActivity.
                case 44:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_new_phone);
        initUi();
    }
}
