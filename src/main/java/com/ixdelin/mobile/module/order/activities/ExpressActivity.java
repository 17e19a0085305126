/*
 * Shows the shipping status of one shipment, plus a list area, for a carrier type and tracking id
 * taken from the intent. onCreate builds the views and shows the progress bar. It then starts an
 * ExpressApiManager query whose result goes to an ExpressFetchCallback holding this activity.
 * showState turns the numeric state in an ExpressInfo into a status string.
 */
package com.ixdelin.mobile.module.order.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.api.ExpressApiManager;
import com.ixdelin.mobile.module.order.models.ExpressInfo;

public class ExpressActivity extends BaseOrderActivity {

    /**
     * The fields without private are reachable from callback and listener classes in this package.
     */
    Context appContext;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    private Toolbar toolbar;
    private String type;
    private String id;
    private TextView statusInfo;
    private TextView vendor;
    private TextView expressNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morder_activity_express);

        appContext = this.getApplicationContext();
        type = this.getIntent().getStringExtra("type");
        id = this.getIntent().getStringExtra("id");

        // setupViews must run first because it assigns progressBar, which stays null until then.
        setupViews();
        progressBar.setVisibility(View.VISIBLE);
        // The tracking id is passed as the num argument.
        queryExpress(type, id);
    }

    private void setupViews() {
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setTitle(getString(OrderStringResources.activity_express_title));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ExpressCloseListener(this));

        statusInfo = (TextView) findViewById(IdResources.express_status_info);
        vendor = (TextView) findViewById(IdResources.express_vendor);
        expressNo = (TextView) findViewById(IdResources.express_no);
        // Both header lines come straight from the intent extras, so they show before any query
        // result arrives.
        expressNo.setText(String.format(getString(OrderStringResources.activity_express_no),
                id));
        vendor.setText(String.format(getString(OrderStringResources.activity_express_vendor),
                type));

        recyclerView = (RecyclerView) findViewById(IdResources.express_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        // False tells RecyclerView that its size may change with its content.
        recyclerView.setHasFixedSize(false);

        progressBar = (ProgressBar) findViewById(IdResources.progress_bar);
    }

    private void queryExpress(String type, String num) {
        ExpressApiManager.getInstance().queryExpress(type, num,
                new ExpressFetchCallback(this));
    }

    void showState(ExpressInfo expressInfo) {
        // Only states 0 to 4 map to a text. Any other value leaves statusInfo unchanged; state 5,
        // for example, keeps whatever text it already had.
        switch (expressInfo.getState()) {
            case 0:
                statusInfo.setText(OrderStringResources.activity_express_state_prcess);
                break;
            case 1:
                statusInfo.setText(OrderStringResources.activity_express_state_ship);
                break;
            case 2:
                statusInfo.setText(OrderStringResources.activity_express_state_issue);
                break;
            case 3:
                statusInfo.setText(OrderStringResources.activity_express_state_delived);
                break;
            case 4:
                statusInfo.setText(OrderStringResources.activity_express_state_return);
                break;
            default:
        }
    }
}
