/*
 * Screen for starting a password reset from a phone number. It sets up a toolbar, a phone input, a
 * confirm button and a progress area, and passes click and text-change handling to listener
 * objects built with this activity. The confirm button starts enabled only when the field already
 * holds exactly 11 characters. When a child activity started with request code 44 returns
 * RESULT_OK, this screen passes RESULT_OK to its own caller and closes.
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

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Package-private, so other classes in this package can reach these views.
     */
    TextInputLayout telInput;
    View progressArea;
    Button confirmButton;

    private void initUi() {
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_forget_password_title);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ForgetPasswordBackClickListener(this));
    }

    private void initViews() {
        progressArea = findViewById(AccountViewIds.progress_bar_area);
        telInput = (TextInputLayout) findViewById(AccountViewIds.forget_password_tel);
        confirmButton = (Button) findViewById(AccountViewIds.forget_password_confirm);
        confirmButton.setOnClickListener(new ForgetPasswordConfirmClickListener(this));
        telInput.getEditText().addTextChangedListener(new TelTextWatcher(this));
        // Checks the length of the current text: exactly 11 characters enables the button, and any
        // other length, including empty, disables it. For example, a 10-digit entry leaves it
        // disabled.
        if (telInput.getEditText().getText().toString().length() != 11) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 44 returning RESULT_OK ends this screen too, and RESULT_OK is
                // forwarded to whichever activity started this one.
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
        setContentView(R.layout.maccount_activity_forget_password);
        initUi();
    }
}
