/*
 * Shows an order's products in a list backed by CommentFormAdapter, with a confirm button below.
 * onCreate sets the layout, then wires the toolbar and the content, in that order. The content
 * step reads the order id, bill number and product list from the launching intent. It gives the
 * products and bill number to the adapter and attaches a CommentSubmitListener that holds this
 * activity.
 */
package com.ixdelin.mobile.module.order.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.product.adapter.CommentFormAdapter;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.util.ArrayList;

public class CommentActivity extends BaseOrderActivity {

    /**
     * These fields are package-private, so other classes in this package, such as the listeners
     * built with this activity, can reach them.
     */
    String orderId;
    CommentFormAdapter adapter;
    ArrayList<ProductData> products;
    TextView confirmButton;
    ProgressBar progressBar;
    private String billNum;
    private ListView listView;
    private FrameLayout confirmArea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morder_activity_comment);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        setupContent();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        // setTitle receives a string resource id here, not literal text.
        toolbar.setTitle(OrderStringResources.activity_comment_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CommentCloseListener(this));
    }

    private void setupContent() {
        progressBar = (ProgressBar) findViewById(IdResources.comment_progress_bar);
        listView = (ListView) findViewById(IdResources.comment_list);
        confirmArea = (FrameLayout) findViewById(IdResources.comment_confirm_area);
        confirmButton = (TextView) findViewById(IdResources.comment_confirm);

        // The intent must carry these extras under exactly these keys; a missing string extra
        // leaves its field null.
        orderId = getIntent().getStringExtra("intent_order_id_key");
        billNum = getIntent().getStringExtra("intent_order_bill_num");
        // This is an unchecked cast, so the extra must be a serialized ArrayList of ProductData;
        // that list is what the adapter shows.
        products = (ArrayList<ProductData>) getIntent().getSerializableExtra("intent_product_data_key");
        adapter = new CommentFormAdapter(this, products, billNum);
        listView.setAdapter(adapter);
        confirmButton.setOnClickListener(new CommentSubmitListener(this));

    }

}
