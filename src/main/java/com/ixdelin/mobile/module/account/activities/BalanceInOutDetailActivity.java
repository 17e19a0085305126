/*
 * Shows the details of one balance transaction, passed in the launching intent as a BalanceDetail.
 * The use-type code selects the label and whether the amount counts as spending, which picks the
 * amount's color. Amounts are held in hundredths and shown with two decimals. The payment channel
 * code is reduced to an Alipay, WeChat, UnionPay or other label. Withdrawal audit records, when
 * present, fill a three-step progress timeline whose status texts come from showStatusText.
 * onCreate sets up the toolbar, binds the views and then fills them in that order, because filling
 * needs both the bound views and the extra.
 */
package com.ixdelin.mobile.module.account.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvomex.MLIapTransaction;
import com.dalvomex.utils.MLUtils;
import com.ixdelin.mobile.module.account.AccountColorResources;
import com.ixdelin.mobile.module.account.AccountDrawableResources;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.AccountViewIds;
import com.ixdelin.mobile.module.account.StringResourceIds;
import com.ixdelin.mobile.module.account.models.BalanceDetail;
import com.ixdelin.mobile.module.account.models.BalanceOutDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BalanceInOutDetailActivity extends BaseActivity {

    /**
     * Read from the intent in bindViews; fillDetail and fillBalanceOutProgress both dereference
     * it, so the extra must be present.
     */
    private BalanceDetail balanceDetail;
    private TextView moneyTitleView;
    private TextView moneyView;
    private TextView typeView;
    private TextView channelView;
    private View channelArea;
    private TextView timeView;
    private TextView orderNoView;
    private TextView remainMoneyView;

    /**
     * Writes one audit record's status into the given text view by its type: 1 wait, 2 pass, 3
     * fail, 4 pass_success, 5 fail_success, each from its own string resource. Any other type
     * leaves the view's text as it was. For type 3 with a non-empty reason, the reason is also
     * formatted into the activity's single failure-reason view, whichever step view was passed in.
     */
    private void showStatusText(BalanceOutDetail amaMemberAuditCash, TextView balanceWaitView) {
        switch (amaMemberAuditCash.getType()) {
            case 1:
                balanceWaitView.setText(StringResourceIds.activity_balance_detail_balance_wait);
                break;
            case 2:
                balanceWaitView.setText(StringResourceIds.activity_balance_detail_balance_pass);
                break;
            case 3:
                balanceWaitView.setText(StringResourceIds.activity_balance_detail_balance_fail);
                String reason = amaMemberAuditCash.getReason();
                if (!TextUtils.isEmpty(reason)) {
                    TextView reasonView = (TextView) findViewById(AccountViewIds.balance_detail_failed_reason);
                    reasonView.setText(String.format(getString(StringResourceIds.activity_balance_detail_balance_reason), amaMemberAuditCash.getReason()));
                }
                break;
            case 4:
                balanceWaitView.setText(StringResourceIds.activity_balance_detail_balance_pass_success);
                break;
            case 5:
                balanceWaitView.setText(StringResourceIds.activity_balance_detail_balance_fail_success);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_balance_in_out_detail);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        bindViews();
        fillDetail();
    }

    private void bindViews() {
        balanceDetail = (BalanceDetail) getIntent().getSerializableExtra("intent_key_balance_detail_key");
        moneyTitleView = (TextView) findViewById(AccountViewIds.balance_detail_money_title);
        moneyView = (TextView) findViewById(AccountViewIds.balance_detail_money);
        typeView = (TextView) findViewById(AccountViewIds.balance_detail_type);
        channelArea = findViewById(AccountViewIds.balance_detail_channel_area);
        channelView = (TextView) findViewById(AccountViewIds.balance_detail_channel);
        timeView = (TextView) findViewById(AccountViewIds.balance_detail_time);
        orderNoView = (TextView) findViewById(AccountViewIds.balance_detail_order_no);
        remainMoneyView = (TextView) findViewById(AccountViewIds.balance_detail_remain_money);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AccountViewIds.toolbar);
        toolbar.setTitle(StringResourceIds.activity_balance_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BalanceDetailCloseListener(this));
    }

    /**
     * Only codes 02 and 04 count as spending and get the normal font color. Every other code gets
     * the highlight color, including one not matched below, such as 06, which also leaves the type
     * label empty. getUseType must not be null, since each branch calls equals on it.
     */
    private void fillDetail() {
        /** 01:充值收入；02:提现支出；03:积分收入；04:购买支出；05:订单退款；07:商品退货; 08:换货退款；09：维修退款**/
        String typeStr;
        boolean isBalanceOut;

        if (balanceDetail.getUseType().equals("01")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_balance_in);
            isBalanceOut = false;
        } else if (balanceDetail.getUseType().equals("02")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_balance_out);
            isBalanceOut = true;
        } else if (balanceDetail.getUseType().equals("03")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_integral_in);
            isBalanceOut = false;
        } else if (balanceDetail.getUseType().equals("04")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_purchase_out);
            isBalanceOut = true;
        } else if (balanceDetail.getUseType().equals("05")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_refund);
            isBalanceOut = false;
        } else if (balanceDetail.getUseType().equals("07")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_goods_return);
            isBalanceOut = false;
        } else if (balanceDetail.getUseType().equals("08")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_change_return);
            isBalanceOut = false;
        } else if (balanceDetail.getUseType().equals("09")) {
            typeStr = getString(StringResourceIds.activity_balance_detail_repair_return);
            isBalanceOut = false;
        } else {
            typeStr = "";
            isBalanceOut = false;
        }
        if (isBalanceOut) {
            moneyView.setTextColor(getResources().getColor(AccountColorResources.normal_font_color));
        } else {
            moneyView.setTextColor(getResources().getColor(AccountColorResources.text_color_high_light));
        }
        moneyTitleView.setText(String.format(getString(StringResourceIds.activity_balance_detail_money_title), typeStr));
        // The stored amount is divided by 100.0 and printed with two decimals, so 12345 shows as
        // 123.45 and 5 as 0.05.
        moneyView.setText(String.format("%1$.2f", balanceDetail.getUseBalance() / 100.0));
        typeView.setText(typeStr);

        // A null or empty channel hides the channel row entirely. Otherwise the row is shown, the
        // plain, app and web variants of each provider share one label, and any unmatched code
        // shows as other.
        if (TextUtils.isEmpty(balanceDetail.getChannelType())) {
            channelArea.setVisibility(View.GONE);
        } else {
            channelArea.setVisibility(View.VISIBLE);
            String channelStr = balanceDetail.getChannelType();
            if (channelStr.equals(MLIapTransaction.PaySource.ALIPAY.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_alipay));
            } else if (channelStr.equals(MLIapTransaction.PaySource.ALIPAY_APP.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_alipay));
            } else if (channelStr.equals(MLIapTransaction.PaySource.ALIPAY_WEB.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_alipay));
            } else if (channelStr.equals(MLIapTransaction.PaySource.WECHAT.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_wechat));
            } else if (channelStr.equals(MLIapTransaction.PaySource.WECHAT_APP.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_wechat));
            } else if (channelStr.equals(MLIapTransaction.PaySource.WECHAT_WEB.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_wechat));
            } else if (channelStr.equals(MLIapTransaction.PaySource.UNIPAY.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_union));
            } else if (channelStr.equals(MLIapTransaction.PaySource.UNIPAY_APP.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_union));
            } else if (channelStr.equals(MLIapTransaction.PaySource.UNIPAY_WEB.get())) {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_union));
            } else {
                channelView.setText(getString(StringResourceIds.activity_balance_detail_other));
            }
        }

        // The transaction time is read as epoch milliseconds here, while the audit records' times
        // below are parsed from strings by MLUtils.stringToDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeView.setText(simpleDateFormat.format(new Date(balanceDetail.getCreatedAt())));
        orderNoView.setText(balanceDetail.getAccountOrderNumber());
        // The remaining balance follows the same divide-by-100, two-decimal rule as the amount.
        remainMoneyView.setText(String.format("%1$.2f", balanceDetail.getSurplusBalance() / 100.0));
        fillBalanceOutProgress();
    }

    /**
     * Draws a three-step timeline: step one from record 0, step two from record 1, step three from
     * record 2. With a null or empty list the area's visibility is never set, so it stays as the
     * layout declares it. Records after the third are ignored.
     */
    private void fillBalanceOutProgress() {
        View balanceOutProgressView = findViewById(AccountViewIds.balance_detail_balance_out_area);

        // initialize views
        TextView balanceWaitTimeView = (TextView) findViewById(AccountViewIds.balance_detail_balance_out_time1);
        TextView balanceWaitView = (TextView) findViewById(AccountViewIds.balance_detail_balance_out_time2);
        TextView balanceFailView = (TextView) findViewById(AccountViewIds.balance_detail_balance_out_time3);
        View dotZeroView = findViewById(AccountViewIds.balance_detail_balance_out_state1);
        View dotOneView = findViewById(AccountViewIds.balance_detail_balance_out_state2);
        View dotTwoView = findViewById(AccountViewIds.balance_detail_balance_out_state3);
        TextView balanceTextView = (TextView) findViewById(AccountViewIds.balance_detail_balance_out_title2);
        TextView balanceFailTextView = (TextView) findViewById(AccountViewIds.balance_detail_balance_out_title3);
        View lineOneView = findViewById(AccountViewIds.balance_detail_balance_out_line2);
        View lineTwoView = findViewById(AccountViewIds.balance_detail_balance_out_line3);

        ArrayList<BalanceOutDetail> amaMemberAuditCashList = balanceDetail.getAmaMemberAuditCash();
        if (amaMemberAuditCashList != null && amaMemberAuditCashList.size() > 0) {
            balanceOutProgressView.setVisibility(View.VISIBLE);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            int colorPrimary = getResources().getColor(AccountColorResources.color_primary);
            // One record: only step one is reached, so steps two and three show projected times 24
            // and 48 hours after it. 24*60*60*1000 is 86,400,000 ms and 48 hours is 172,800,000
            // ms, both within int range before being added to the long timestamp. Only the first
            // dot is tinted.
            if (amaMemberAuditCashList.size() < 2) {
                Date createdDate = MLUtils.stringToDate(amaMemberAuditCashList.get(0).getCreatedAt());
                balanceWaitTimeView.setText(simpleDateFormat.format(createdDate));
                balanceWaitView.setText(String.format(getString(StringResourceIds.activity_balance_detail_balance_time), simpleDateFormat.format(new Date(createdDate.getTime() + 24 * 60 * 60 * 1000))));
                balanceFailView.setText(String.format(getString(StringResourceIds.activity_balance_detail_balance_time), simpleDateFormat.format(new Date(createdDate.getTime() + 48 * 60 * 60 * 1000))));
                dotZeroView.getBackground().setColorFilter(getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);
            } else if (amaMemberAuditCashList.size() < 3) {
                balanceWaitTimeView.setText(simpleDateFormat.format(MLUtils.stringToDate(amaMemberAuditCashList.get(0).getCreatedAt())));
                // The completed icon is set before the color filter further down, so the tint
                // lands on this icon drawable rather than the one the layout supplied.
                dotOneView.setBackgroundResource(AccountDrawableResources.ic_payment_completed);
                balanceTextView.setTextColor(colorPrimary);
                showStatusText(amaMemberAuditCashList.get(1), balanceTextView);
                lineOneView.setBackgroundColor(colorPrimary);
                Date auditCashDate = MLUtils.stringToDate(amaMemberAuditCashList.get(1).getCreatedAt());
                balanceWaitView.setText(simpleDateFormat.format(auditCashDate));
                if (amaMemberAuditCashList.get(1).getType() == 3) {
                    balanceFailTextView.setText(StringResourceIds.activity_balance_detail_balance_fail_success);
                }
                balanceFailView.setText(String.format(getString(StringResourceIds.activity_balance_detail_balance_time), simpleDateFormat.format(new Date(auditCashDate.getTime() + 24 * 60 * 60 * 1000))));
                dotZeroView.getBackground().setColorFilter(getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);
                dotOneView.getBackground().setColorFilter(getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);
            } else {
                balanceWaitTimeView.setText(simpleDateFormat.format(MLUtils.stringToDate(amaMemberAuditCashList.get(0).getCreatedAt())));
                dotOneView.setBackgroundResource(AccountDrawableResources.ic_payment_completed);
                balanceTextView.setTextColor(colorPrimary);
                lineOneView.setBackgroundColor(colorPrimary);
                showStatusText(amaMemberAuditCashList.get(1), balanceTextView);
                balanceWaitView.setText(simpleDateFormat.format(MLUtils.stringToDate(amaMemberAuditCashList.get(1).getCreatedAt())));
                dotTwoView.setBackgroundResource(AccountDrawableResources.ic_payment_completed);
                balanceFailTextView.setTextColor(colorPrimary);
                lineTwoView.setBackgroundColor(colorPrimary);
                showStatusText(amaMemberAuditCashList.get(2), balanceFailTextView);
                balanceFailView.setText(simpleDateFormat.format(MLUtils.stringToDate(amaMemberAuditCashList.get(2).getCreatedAt())));
                dotZeroView.getBackground().setColorFilter(getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);
                dotOneView.getBackground().setColorFilter(getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);
                dotTwoView.getBackground().setColorFilter(getResources().getColor(AccountColorResources.color_primary), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
