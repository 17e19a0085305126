/*
 * Builds the registration screen and holds the state its listener and callback objects work on;
 * each of those objects is constructed with this activity. onCreate inflates the layout, then
 * setUpViews sets up the toolbar, binds the views and finally requests the register agreement for
 * this app id. During binding, a non-empty custom attribute list sends the user to
 * RequireInfoActivity first, and its result decides whether registration goes on. An optional JSON
 * extra and a user id extra are read from the intent. Sending a code starts a shared countdown
 * timer alongside the SMS request, and onDestroy cancels that timer.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.models.CustomAttr;
import com.ixdelin.mobile.module.common.util.CustomAttrHelper;
import com.ixdelin.mobile.module.common.util.SpanUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    TextInputLayout telInput;
    TextInputLayout passwordInput;
    TextInputLayout verifyCodeInput;
    ImageView passwordVisibleToggle;
    TextView verifyCodeButton;
    private Button confirmButton;
    private TextView agreementText;
    String userId;
    View progressArea;
    CountDownTimer countDownTimer;
    JSONObject json;
    private String intentJson;
    String pendingText;
    String customAttr;
    boolean auditRequired;
    private ArrayList<CustomAttr> customAttrs;



    /**
     * Creates the countdown timer on the first call only and reuses it after that. It runs for
     * 60000 ms with a tick every 1000 ms, so 60 one-second ticks. The timer starts before the SMS
     * request is made. The number is taken from the phone field as typed, with no check here.
     */
    final void sendVerifyCode() {
        if (countDownTimer == null) {
            countDownTimer = new VerifyCountDownTimer(this, 60000L, 1000L);
        }
        countDownTimer.start();
        AccountRepository.getInstance().sendSms(telInput.getEditText().getText().toString(), new SendCodeCallback(this));

    }

    private void setUpViews() {
        setUpToolbar();
        bindViews();
        loadAppConfig();
    }

    private void loadAppConfig() {
        AccountRepository.getInstance().getRegisterAgreement(getString(R.string.app_id), new AppConfigCallback(this));
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_register_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RegisterNavListener(this));
    }

    private void bindViews() {
        // Only a value of exactly 1 turns on audit mode. Any other value leaves auditRequired
        // false, which keeps the default confirm button label.
        if (getResources().getInteger(R.integer.register_audit) == 1) {
            auditRequired = true;
        }
        customAttrs = CustomAttrHelper.getCustomAttrs(this);
        // A null or empty list skips the extra step. Request code 0x1e (30) must match the case in
        // onActivityResult, where any result other than RESULT_OK closes this screen.
        if (customAttrs != null && customAttrs.size() > 0) {
            Intent intent = new Intent(this, RequireInfoActivity.class);
            startActivityForResult(intent, 0x1e);
        }
        // A missing, empty or unparsable extra each ends with an empty JSONObject. So json is
        // never null after this block, and the has() check below cannot fail on it.
        intentJson = getIntent().getStringExtra("intent_key_json_object");
        if (TextUtils.isEmpty(intentJson)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(intentJson);
            } catch (Exception e) {
                json = new JSONObject();
            }
        }
        userId = getIntent().getStringExtra("intent_key_user_id");
        if (json.has("thirdPartyId")) {
            ToastUtils.showToast(this, getString(R.string.fragment_third_login_notice));
        }
        telInput = (TextInputLayout) findViewById(R.id.register_tel);
        passwordInput = (TextInputLayout) findViewById(R.id.register_password);
        // Resets the password field to the default typeface so it does not keep the monospace face
        // Android gives password inputs.
        passwordInput.getEditText().setTypeface(Typeface.DEFAULT);
        verifyCodeInput = (TextInputLayout) findViewById(R.id.register_verify_code);
        verifyCodeButton = (TextView) findViewById(R.id.register_verify_code_get);
        confirmButton = (Button) findViewById(R.id.register_confirm);
        if (auditRequired)
            confirmButton.setText(getString(R.string.activity_register_apply_now));
        agreementText = (TextView) findViewById(R.id.register_agreement);
        String text = agreementText.getText().toString();
        // Colors the last six characters of the current agreement text. For a 20-character text
        // that is the range 14 to 20, with the end excluded.
        agreementText.setText(SpanUtils.getColoredText(this, agreementText.getText().toString(), R.color.text_color_control, text.length() - 6, text.length()));
        passwordVisibleToggle = (ImageView) findViewById(R.id.register_password_visible);
        progressArea = findViewById(R.id.progress_bar_area);

        bindListeners();
        passwordVisibleToggle.setOnClickListener(new PasswordVisibleListener(this));
    }

    private void bindListeners() {
        // The length is checked only once, at bind time. Any length other than 11, including the
        // usual empty field, starts the code button disabled.
        if (telInput.getEditText().getText().length() != 11) {
            verifyCodeButton.setEnabled(false);
        }
        telInput.getEditText().addTextChangedListener(new TelTextWatcher(this));
        verifyCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
        confirmButton.setOnClickListener(new RegisterConfirmListener(this));
        agreementText.setOnClickListener(new AgreementClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x1e:
                // Cancelling or backing out of RequireInfoActivity also finishes registration. On
                // success the attribute string is kept in customAttr and logged.
                if (resultCode == RESULT_OK) {
                    customAttr = data.getStringExtra("intent_key_custom_attr");
                    ToastUtils.log(customAttr);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_register);

        setUpViews();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not keep calling back into a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
