/*
 * Shows a form for commenting on the products of one order. onCreate inflates the layout, then
 * setupViews configures the toolbar before bindViews looks up the views. bindViews reads the order
 * id, bill number and product list from the launching Intent and passes the products and bill
 * number to a CommentFormAdapter shown in the list. Taps on the confirm button and on the
 * toolbar's navigation go to listener classes that receive this activity. orderId, progressBar,
 * confirmButton and adapter are package-visible, so such classes in the same package can reach
 * them.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

public class CommentActivity extends ProductBaseActivity {
    String orderId;
    private ArrayList<ProductData> products;

    ProgressBar progressBar;
    private ListView commentList;
    private FrameLayout confirmArea;
    TextView confirmButton;

    com.ixdelin.mobile.module.product.adapter.CommentFormAdapter adapter;
    private String billNum ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_comment);
        // Must follow setContentView, since every findViewById in these steps searches the
        // inflated layout.
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        bindViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_comment_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CommentNavigationClickListener(this));
    }

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.comment_progress_bar);
        commentList = (ListView) findViewById(R.id.comment_list);
        confirmArea = (FrameLayout) findViewById(R.id.comment_confirm_area);
        confirmButton = (TextView) findViewById(R.id.comment_confirm);

        // Each extra is null if the caller did not supply it.
        orderId = getIntent().getStringExtra("intent_order_id_key");
        billNum = getIntent().getStringExtra("intent_order_bill_num");
        // The cast checks only for ArrayList, not its element type, so another serializable type
        // under this key throws ClassCastException here.
        products = (ArrayList<ProductData>) getIntent().getSerializableExtra("intent_product_data_key");
        adapter = new com.ixdelin.mobile.module.product.adapter.CommentFormAdapter(this, products,billNum);
        commentList.setAdapter(adapter);

        confirmButton.setOnClickListener(new CommentConfirmClickListener(this));
    }

}
