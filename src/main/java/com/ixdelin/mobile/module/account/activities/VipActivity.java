/*
 * Shows the member's phone number and two images, a QR code and a line code, and keeps the screen
 * on. refresh cancels the countdown, shows the spinner while no code is known and asks for the
 * domain through DomainCallback. loadCodes runs the QR task on code and the line task on the user
 * id, starts the countdown and reveals the share button. onDestroy cancels the timer and both
 * tasks.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.api.CommonApiManager;

public class VipActivity extends BaseActivity {
    /**
     * Read from the intent_user_key extra; its phone fills the label and its id feeds the line
     * code task.
     */
    User user;
    /**
     * Input for the QR code task; while null, refresh shows the progress bar.
     */
    String code;

    private View noticeView;
    private View codeArea;
    private TextView telView;
    boolean loaded = false;

    ImageView qrCodeView;
    ImageView lineCodeView;
    ProgressBar progressBar;
    private CountDownTimer countDownTimer;

    private ImageButton shareButton;

    private QrCodeTask qrCodeTask;
    private LineCodeTask lineCodeTask;



    private void initViews() {
        initToolbar();
        // The user extra must be present, since getPhone() is called on it right below.
        user = (User) getIntent().getSerializableExtra("intent_user_key");
        telView = (TextView) findViewById(AccountViewIds.vip_tel);
        telView.setText(getString(StringResourceIds.activity_vip_no) + user.getPhone());
        qrCodeView = (ImageView) findViewById(AccountViewIds.vip_qr_code_view);
        lineCodeView = (ImageView) findViewById(AccountViewIds.vip_line_code_view);
        progressBar = (ProgressBar) findViewById(AccountViewIds.vip_progress_bar);
        codeArea = findViewById(AccountViewIds.vip_code_area);

        noticeView = findViewById(AccountViewIds.vip_notice);
        noticeView.setOnClickListener(new VipRefreshClickListener(this));

        // Runs for 60 seconds with one-second ticks.
        countDownTimer = new VipCountDownTimer(this, 60 * 1000, 1000);
        // Called only after the timer exists, because refresh cancels it first.
        refresh();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        ((TextView)toolbar.findViewById(AccountViewIds.title)).setText(StringResourceIds.activity_vip);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new VipCloseClickListener(this));
        shareButton = (ImageButton) toolbar.findViewById(AccountViewIds.share);
        // Share stays hidden until loadCodes has started building the codes.
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new VipShareListener(this));
    }

    final void loadCodes() {
        // Stops a call arriving after finish from starting tasks and the timer on a closing
        // screen.
        if (isFinishing())
            return;
        if (codeArea.getVisibility() != View.VISIBLE)
            codeArea.setVisibility(View.VISIBLE);
        qrCodeTask = new QrCodeTask(this);
        qrCodeTask.execute(code);

        lineCodeTask = new LineCodeTask(this);
        lineCodeTask.execute(user.getId());

        // Each load restarts the countdown; refresh cancels it before the next domain request.
        countDownTimer.start();
        shareButton.setVisibility(View.VISIBLE);
    }



    final void refresh() {
        countDownTimer.cancel();
        // The spinner shows only while code is still null; once a code exists, refreshes keep the
        // current images visible meanwhile.
        if (code == null)
            progressBar.setVisibility(View.VISIBLE);
        CommonApiManager.getInstance().fetchDomain(new DomainCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_vip);
        // Keeps the display on while the codes are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // cancel(true) allows the running image tasks to be interrupted as the activity goes away.
        if (qrCodeTask != null)
            qrCodeTask.cancel(true);
        if (lineCodeTask != null)
            lineCodeTask.cancel(true);
        super.onDestroy();
    }
}
