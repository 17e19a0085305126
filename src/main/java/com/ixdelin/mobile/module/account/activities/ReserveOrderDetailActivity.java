/*
 * Shows one reserve order that the caller passes in as a serializable intent extra. Each view is
 * filled from the order, and most values get a label string in front. Price, time, range, remark,
 * store and status each take their text from fields of the order, as traced at each step. A status
 * of 1 also reveals a pay area whose button goes to ReservePayClickListener. A RESULT_OK result
 * for request 20 updates only the state label; the rest of the screen is not refreshed.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.models.ReserveOrder;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReserveOrderDetailActivity extends BaseActivity {

    ReserveOrder order;
    private ImageView iconView;
    private TextView nameView;
    private TextView subtitleView;
    private TextView priceView;
    private TextView timeView;
    private TextView rangeView;
    private TextView storeView;
    private TextView contactNameView;
    private TextView contactTelView;
    private TextView addressView;
    private TextView remarkView;
    private TextView stateView;

    private void setUpViews() {
        setUpToolbar();
        // The intent must carry the order under this key, because the code below uses it without a
        // null check.
        order = (ReserveOrder) getIntent().getSerializableExtra("reserve_order_intent_key");
        iconView = (ImageView) findViewById(R.id.reserve_order_icon);
        // The same default drawable is shown while loading and on failure. The image is fitted and
        // center-cropped into the view.
        com.squareup.picasso.Picasso.with(this).load(ImageUrlUtils.getImageUrl(order.getPic()))
                .placeholder(R.drawable.def_item).error(R.drawable.def_item).fit().centerCrop()
                .into(iconView);
        nameView = (TextView) findViewById(R.id.reserve_order_name);
        nameView.setText(order.getReserveName());
        subtitleView = (TextView) findViewById(R.id.reserve_order_subtitle);
        subtitleView.setText(order.getSubTitle());
        priceView = (TextView) findViewById(R.id.reserve_order_price);
        // Divides the pay amount by 100 as a float before formatting. For example, 1250 becomes
        // 12.5, which is then shown in whatever way the price string formats it.
        priceView.setText(String.format(getString(R.string.activity_reserve_order_price), order.getPayMoney() / 100F));
        DisplayUtils.replaceMoneyUnitInView(priceView);
        timeView = (TextView) findViewById(R.id.reserve_order_time);
        // A non-empty duration date is joined to the duration time with one space. Otherwise the
        // label is followed by the expire date, read as epoch milliseconds and formatted as
        // yyyy-MM-dd HH:mm in the device's default time zone.
        if (!TextUtils.isEmpty(order.getDurationDate())){
            timeView.setText(order.getDurationDate().concat(" ").concat(order.getDurationTime()));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeView.setText(getString(R.string.activity_reserve_order_time) + simpleDateFormat.format(new Date(order.getExpireDate())));
        }
        storeView = (TextView) findViewById(R.id.reserve_order_store);
        contactNameView = (TextView) findViewById(R.id.reserve_order_contact_name);
        contactNameView.setText(getString(R.string.activity_reserve_order_contact_name) + order.getContactName());
        contactTelView = (TextView) findViewById(R.id.reserve_order_contact_tel);
        contactTelView.setText(getString(R.string.activity_reserve_order_contact_tel) + order.getPhone());
        rangeView = (TextView) findViewById(R.id.reserve_order_range);
        remarkView = (TextView) findViewById(R.id.reserve_order_contact_remark);
        addressView = (TextView) findViewById(R.id.reserve_order_contact_address);
        // Type 0 puts the remark in the remark view. Type 1 shows the address view with getRemark
        // and puts getRemarkSub in the remark view. In both cases an empty remark falls back to
        // the no-remark string. Any other type leaves the range, remark and address as the layout
        // sets them.
        if (order.getReserveType() == 0) {
            rangeView.setText(getString(R.string.activity_reserve_order_range_0) + order.getRange());
            if (!TextUtils.isEmpty(order.getRemark())) {
                remarkView.setText(getString(R.string.activity_reserve_order_contact_remark_0) + order.getRemark());
            } else {
                remarkView.setText(getString(R.string.activity_reserve_order_contact_remark_0) + getString(R.string.maccount_activity_reserve_order_detail_no_remark));
            }
        } else if (order.getReserveType() == 1) {
            rangeView.setText(getString(R.string.activity_reserve_order_range_1) + order.getRange());
            addressView.setVisibility(View.VISIBLE);
            addressView.setText(getString(R.string.activity_reserve_order_contact_remark_1) + order.getRemark());
            if (!TextUtils.isEmpty(order.getRemarkSub())) {
                remarkView.setText(getString(R.string.activity_reserve_order_contact_remark_0) + order.getRemarkSub());
            } else {
                remarkView.setText(getString(R.string.activity_reserve_order_contact_remark_0) + getString(R.string.maccount_activity_reserve_order_detail_no_remark));
            }
        }

        // The store line is made visible only when the store name is non-empty.
        if (!TextUtils.isEmpty(order.getStoreName())){
            storeView.setVisibility(View.VISIBLE);
            storeView.setText(getString(R.string.activity_reserve_order_store) + order.getStoreName());
        }

        stateView = (TextView) findViewById(R.id.reserve_order_contact_restate);
        // Statuses 1 to 7 each map to one state string. Any other value leaves the label as the
        // layout sets it.
        switch (order.getStatus()) {
            case 1:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.activity_reserve_order_state_need_pay));
                break;
            case 2:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.maccount_activity_reserve_order_state_deliver));
                break;
            case 3:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.activity_reserve_order_state_delivered));
                break;
            case 4:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.activity_reserve_order_state_delivery));
                break;
            case 5:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.activity_reserve_order_state_commented));
                break;
            case 6:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.activity_reserve_order_state_user_cancel_order));
                break;
            case 7:
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.activity_reserve_order_state_merchant_cancel_order));
                break;
        }

        // Only status 1 shows the pay area and wires up its button.
        if (order.getStatus() == 1) {
            findViewById(R.id.reserve_order_pay_area).setVisibility(View.VISIBLE);
            findViewById(R.id.reserve_order_pay).setOnClickListener(new ReservePayClickListener(this));
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_reserve_order_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DetailNavListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 20 with RESULT_OK sets the label to the same text that status 2 shows.
            if (requestCode == 20) {
                stateView.setText(getString(R.string.activity_reserve_order_contact_restate) + getString(R.string.maccount_activity_reserve_order_state_deliver));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_reserve_order_detail);

        setUpViews();
    }

}
