/*
 * Sends an SMS verification code and collects it, in one of two modes chosen from the launching
 * intent. When both the verify-code extra and the new-number extra are present, the code goes to
 * the new number and the button shows the submit text. Otherwise it goes to the account's current
 * number and the button shows the next text. The SMS request is fired once from initViews. The
 * resend and submit listeners, the SMS callback and the countdown timer are each constructed with
 * this activity.
 */
package com.ixdelin.mobile.module.account.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.api.ApiCallback;
import com.ixdelin.mobile.module.common.util.AccountManager;

import okhttp3.ResponseBody;

public class ChangePhoneCodeReceiveActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tipsText;
    TextInputLayout codeInputLayout;
    TextView retryText;
    private Button nextButton;

    String phoneNumber;
    String newPhoneNumber;
    String verifyCode;

    View progressArea;

    /**
     * Created in initViews before the first requestVerifyCode call, which hands it to sendSms;
     * calling requestVerifyCode earlier would pass the field's default null.
     */
    private ApiCallback<ResponseBody> responseCallback;
    /**
     * Built for 60000 ms with 1000 ms ticks, i.e. sixty one-second ticks; onDestroy cancels it.
     */
    CountDownTimer countDownTimer;

    private void initUi() {
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_change_phone_code_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new ChangePhoneCodeCloseListener(ChangePhoneCodeReceiveActivity.this));
    }

    private void initViews() {
        phoneNumber = (String) AccountManager.getInstance().getAccountRaw(this, "phone");
        verifyCode = getIntent().getStringExtra("intent_key_verify_code");
        newPhoneNumber = getIntent().getStringExtra("intent_key_new_phone_no");

        tipsText = (TextView) findViewById(AccountViewIds.receive_code_tips);
        codeInputLayout = (TextInputLayout) findViewById(AccountViewIds.receive_code_et);
        retryText = (TextView) findViewById(AccountViewIds.retry_receive);
        nextButton = (Button) findViewById(AccountViewIds.next_step);
        progressArea = findViewById(AccountViewIds.progress_bar_area);
        responseCallback = new SendSmsCallback(ChangePhoneCodeReceiveActivity.this);
        countDownTimer = new SmsCountDownTimer(ChangePhoneCodeReceiveActivity.this, 60000, 1000);

        // Both extras must be non-empty to enter the new-number mode; requestVerifyCode tests the
        // same pair in negated form, so the tip text and the SMS target always name the same
        // number.
        if (!TextUtils.isEmpty(newPhoneNumber) && !TextUtils.isEmpty(verifyCode)) {
            tipsText.setText(String.format(getString(StringResourceIds.activity_change_phone_code_tip), newPhoneNumber.substring(0, 3).concat("*****").concat(newPhoneNumber.substring(newPhoneNumber.length() - 3))));
            nextButton.setText(getString(StringResourceIds.activity_change_pwd_submit));
        } else {
            tipsText.setText(String.format(getString(StringResourceIds.activity_change_phone_code_tip), phoneNumber.substring(0, 3).concat("*****").concat(phoneNumber.substring(phoneNumber.length() - 3))));
            nextButton.setText(getString(StringResourceIds.activity_change_phone_code_next));
        }
        requestVerifyCode();

        retryText.setOnClickListener(new ResendCodeListener(ChangePhoneCodeReceiveActivity.this));
        nextButton.setOnClickListener(new VerifyCodeSubmitListener(ChangePhoneCodeReceiveActivity.this));
    }

    /**
     * Picks the SMS target by the same rule as initViews: the current number if either extra is
     * empty, the new number only when both are set. Package-private, so the resend listener in
     * this package can call it again.
     */
    final void requestVerifyCode() {
        if (TextUtils.isEmpty(newPhoneNumber) || TextUtils.isEmpty(verifyCode)) {
            AccountRepository.getInstance().sendSms(phoneNumber, responseCallback);
        } else {
            AccountRepository.getInstance().sendSms(newPhoneNumber, responseCallback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_change_phone_code);
        initUi();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 44 coming back with RESULT_OK is acted on: this screen then reports
        // RESULT_OK to its own caller and closes. Any other result leaves it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 44) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from reaching the views of a
        // destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
