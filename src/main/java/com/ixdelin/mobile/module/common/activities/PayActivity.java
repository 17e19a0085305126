/*
 * Shows an order's price and a list of pay channels, then runs the payment through MLPayManager.
 * onCreate may set up the WECHAT_APP channel, and initViews reads the order from the intent before
 * building the toolbar, price text, channel list and confirm button. Paying needs
 * READ_PHONE_STATE: checkPermissionAndPay pays at once when it is granted, and otherwise
 * onRequestPermissionsResult pays once the user grants it. pay itself refuses the WECHAT_APP
 * channel when the app that channel needs is not installed.
 */
package com.ixdelin.mobile.module.common.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvomex.MLPayManager;
import com.dalvomex.MLPayParam;
import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.IdRes;
import com.ixdelin.mobile.module.common.IntegerRes;
import com.ixdelin.mobile.module.common.R;
import com.ixdelin.mobile.module.common.adapter.PayTypeAdapter;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.NetworkUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

public class PayActivity extends BaseActivity {

    private Toolbar toolbar;
    private ListView payListView;
    private Button confirmButton;

    PayTypeAdapter adapter;

    String orderId;
    /**
     * Order price in cents, as DisplayUtils.centsToYuan converts it for display; -1 means the
     * extra was missing.
     */
    long orderPrice;
    String orderSubject;
    int payType;

    private TextView priceText;

    /**
     * Request code that pairs the permission request with its answer in
     * onRequestPermissionsResult.
     */
    private static final int RC_PHONE_STATE_PERMISSION = 10;

    MLPayParam payParam;

    void pay(MLPayParam payParam) {
        // For the WECHAT_APP channel the installed-app check runs first; if the app is missing, a
        // toast replaces the payment and no result callback follows.
        if (payParam.getChannel().get().equals(MLPayParam.Channel.WECHAT_APP.get()) &&
                !NetworkUtils.isAppInstalled(this, "com.tencent.mm")) {
            ToastUtils.show(getApplicationContext(), getString(CommonResourceIds.activity_pay_no_wx_installed));
        } else {
            // PayResultCallback receives the outcome of the background payment.
            MLPayManager.doPayInBackground(this, payParam, new PayResultCallback(this));
        }
    }

    private void initViews() {
        // readIntent runs first so orderPrice is set before the price text is formatted, and so a
        // bad intent throws before any view is touched.
        readIntent();
        toolbar = (Toolbar) findViewById(IdRes.toolbar);
        toolbar.setTitle(CommonResourceIds.activity_pay_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new PayBackClickListener(this));
        priceText = (TextView) findViewById(IdRes.pay_money);
        priceText.setText(String.format(getString(CommonResourceIds.activity_pay_price),
                DisplayUtils.centsToYuan(orderPrice)));
        DisplayUtils.replaceMoneyUnitInView(priceText);
        confirmButton = (Button) findViewById(IdRes.confirm);
        confirmButton.setOnClickListener(new PayButtonClickListener(this));
        payListView = (ListView) findViewById(IdRes.pay_list_view);
        adapter = new PayTypeAdapter(this);
        payListView.setAdapter(adapter);
        payListView.setOnItemClickListener(new PayChannelItemClickListener(this));
    }

    /**
     * Payment starts only once READ_PHONE_STATE is granted. After an earlier denial, when a
     * rationale is due, a toast is shown first. Then the system prompt appears and its answer
     * arrives in onRequestPermissionsResult with request code 10.
     * payParam must be set before this is called.
     */
    final void checkPermissionAndPay() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                ToastUtils.show(this, CommonResourceIds.activity_pay_permission_required);
            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    RC_PHONE_STATE_PERMISSION);
        } else {
            pay(payParam);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        orderPrice = intent.getLongExtra("order_price", -1);
        orderSubject = intent.getStringExtra("order_subject");
        payType = intent.getIntExtra("payType", 0);
        ToastUtils.log("mOrderId mOrderPrice mOrderSubject " + orderId + "/" + orderPrice+"/"+orderSubject);
        // A missing "order_price" reads as -1 and fails this check, as does any negative price; a
        // missing subject only falls back to a default below.
        if (orderId == null || orderPrice < 0) {
            throw new IllegalStateException("You should pass order id,price");
        }
        if (orderSubject == null) {
            orderSubject = "ali pay";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mcommon_activity_pay);

        // The channel is set up only when the integer resource pay_support_wechat is 1 and the app
        // id string is non-empty.
        if (getResources().getInteger(IntegerRes.pay_support_wechat) == 1
                && !TextUtils.isEmpty(getString(CommonResourceIds.pay_wechat_app_id))) {
            MLPayManager.initializeWechatPay(this, getString(CommonResourceIds.pay_wechat_app_id));
        }

        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RC_PHONE_STATE_PERMISSION:
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pay(payParam);
                } else {
                    // On denial only a toast is shown, and payment has to be started again.
                    ToastUtils.show(this, CommonResourceIds.activity_pay_permission_required);
                }
                break;
        }
    }
}
