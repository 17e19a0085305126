/*
 * Lets the user top up their account by typing an amount, picking a payment channel from a list
 * and confirming; a payment parameter object is then built and handed to MLPayManager to pay in
 * the background. onCreate inflates the layout and connects the toolbar, list, amount field and
 * confirm button to listener objects constructed with this activity. submitPayment stores the
 * parameter in payParam because the UnionPay branch first asks for the phone-state permission, and
 * onRequestPermissionsResult later pays with that stored object. WeChat payment is set up in
 * advance only when a resource flag enables it.
 */
package com.ixdelin.mobile.module.account.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvomex.MLPayManager;
import com.dalvomex.MLPayParam;
import com.ixdelin.mobile.module.account.AccountIntegerResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.common.adapter.PayTypeAdapter;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.HashMap;

public class FillMoneyActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * resume a pending UnionPay payment.
     */
    private static final int REQUEST_PERMISSION_FOR_UNION = 10;

    EditText amountEdit;
    private ListView payListView;
    PayTypeAdapter payAdapter;
    /**
     * Holds the last parameter built by submitPayment and is read again when the permission result
     * arrives, so it must be set before any permission request.
     */
    private MLPayParam payParam;

    private void pay(MLPayParam param) {

        // Result handling goes to PayResultCallback, which receives this activity.
        MLPayManager.doPayInBackground(this, param, new PayResultCallback(this));
    }

    private void initUi() {
        initToolbar();
        initViews();
    }

    private void initViews() {
        amountEdit = (EditText) findViewById(AccountViewIds.fill_money_edit);
        payListView = (ListView) findViewById(AccountViewIds.pay_list_view);
        payListView.setAdapter(new PayTypeAdapter(this));

        // This adapter replaces the one set just above and is kept in payAdapter, whose selected
        // type decides the channel in submitPayment.
        payAdapter = new PayTypeAdapter(this);
        payListView.setAdapter(payAdapter);

        // Listeners are attached only after both views are found, because initListeners
        // dereferences payListView and amountEdit.
        initListeners();

        // WeChat pay is initialized only when the integer resource equals 1 and the app id string
        // is non-empty.
        if (getResources().getInteger(AccountIntegerResources.pay_support_wechat) == 1) {
            if (!TextUtils.isEmpty(getString(StringResourceIds.pay_wechat_app_id))) {
                MLPayManager.initializeWechatPay(this, getString(StringResourceIds.pay_wechat_app_id));
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_fill_money_title);
        setSupportActionBar(toolbar);        // 让ToolBar具有Activity的特性
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new FillMoneyBackClickListener(this));
    }

    private void initListeners() {
        payListView.setOnItemClickListener(new PayChannelClickListener(this));
        amountEdit.setOnEditorActionListener(new AmountEditorActionListener(this));
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        findViewById(AccountViewIds.fill_money_confirm).setOnClickListener(new PayConfirmClickListener(this));
    }

    /**
     * Expects the amount field to hold text that Double.valueOf can parse and the stored account
     * id to be an integer string. The bill number is the current time in milliseconds as a decimal
     * string.
     */
    final void submitPayment() {
        // Converts the amount to the smallest currency unit by multiplying by 100 and rounding
        // to the nearest unit. For example, "12.5" becomes 1250.
        int fee = (int) Math.round(Double.valueOf(amountEdit.getText().toString()) * 100);
        String orderNum = String.valueOf(System.currentTimeMillis());
        String userId = AccountManager.getInstance().getAccountId(this);
        int orderType = 10;
        // Extras carry the app id, the order type 10 and the user id converted to an int.
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("appid", getString(StringResourceIds.app_id));
        extra.put("orderType", orderType);
        extra.put("userId", Integer.parseInt(userId));

        // A new parameter object is built on every confirm and replaces any earlier one in
        // payParam.
        payParam = new MLPayParam();
        payParam.setSubject(getString(StringResourceIds.activity_fill_money_order_subject));
        payParam.setBillNum(orderNum);
        payParam.setTotalFee(fee);
        payParam.setExtras(extra);

        // selected pay type: 3 = WeChat, 2 = Alipay, 5 = UnionPay
        if (payAdapter.getSelectedType() == 3) {
            payParam.setChannel(MLPayParam.Channel.WECHAT_APP);
            pay(payParam);
        } else if (payAdapter.getSelectedType() == 2) {
            payParam.setChannel(MLPayParam.Channel.ALIPAY_APP);
            pay(payParam);
        } else if (payAdapter.getSelectedType() == 5) {
            // UnionPay does not pay at once: after setting the channel, payment continues in
            // checkPermissionAndPay. A selected type other than 3, 2 or 5 builds payParam but
            // starts no payment.
            payParam.setChannel(MLPayParam.Channel.UNION_APP);
            checkPermissionAndPay();
        }
    }

    /**
     * Pays at once when READ_PHONE_STATE is already granted. Otherwise it requests the permission
     * with REQUEST_PERMISSION_FOR_UNION and leaves the payment to onRequestPermissionsResult.
     */
    private void checkPermissionAndPay() {
        // When a rationale is due, a toast is shown before the permission is requested again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                // Show an explanation to the user.
                ToastUtils.showToast(this, StringResourceIds.activity_pay_permission_required);
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_PERMISSION_FOR_UNION);
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        REQUEST_PERMISSION_FOR_UNION);
            }
        } else {
            pay(payParam);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_fill_money);
        initUi();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // A grant pays with the payParam stored by submitPayment. A denial or a cancelled
            // request (empty grantResults) shows the permission-required toast and nothing is
            // paid. Other request codes are ignored.
            case REQUEST_PERMISSION_FOR_UNION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pay(payParam);
                } else {
                    ToastUtils.showToast(this, StringResourceIds.activity_pay_permission_required);
                }
                return;
            }
        }
    }
}
