/*
 * Shows one order's details and lets the user act on it according to its status. onCreate sets the
 * layout, then initData loads the account id and region database, builds the toolbar and the
 * list's header and footer, and requests the order. bindOrder then writes the order into the views
 * and labels the two action buttons. onClick picks an action by reading those button labels. The
 * pay and review screens report back through onActivityResult under request codes 20 and 10, and
 * finish hands the current status back to the caller.
 */
package com.ixdelin.mobile.module.order.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.order.DrawableResources;
import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.IntegerResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderColorRes;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.adapters.OrderProductAdapter;
import com.ixdelin.mobile.module.order.api.OrderApiManager;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.order.models.Order;
import com.ixdelin.mobile.module.product.models.ProductData;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.order.util.ProgressDialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Acts as its own click listener for both action buttons, the status text and the express row, so
 * onClick tells them apart by view id.
 */
public class OrderDetailActivity extends BaseOrderActivity implements View.OnClickListener {

    /**
     * Built in initViews and shown by changeOrderStatus while the status update request is
     * pending.
     */
    Dialog loadingDialog;

    ProgressBar progressBar;

    ListView productList;

    private TextView orderNoText;

    private TextView stateText;

    private TextView totalPriceText;

    private TextView totalPriceLabelText;

    private TextView discountText;

    private TextView balanceDiscountText;

    private TextView integralDiscountText;

    private TextView freightText;

    private TextView freightLabelText;

    private TextView payMoneyText;

    private TextView receiverText;

    private TextView addressText;

    private TextView timeText;

    private TextView deliverTypeText;

    private TextView remarksText;

    private Button leftButton;

    private Button rightButton;

    /**
     * Stays null until the order arrives. bindOrder, onClick and onActivityResult read it without
     * a check, so they must run only after it is set. finish does check it.
     */
    Order order;

    /**
     * Holds the account id from AccountManager and is sent with every order API call made here, so
     * it must be set before fetchOrder runs.
     */
    private String userToken;

    private RelativeLayout expressLayout;
    private View integralLayout, balanceLayout;
    private View receiptLayout;
    private TextView receiptHeadingText;
    private TextView receiptTypeText;
    private TextView receiptContentText;

    /**
     * Resolves six-digit zone codes into region names in bindOrder, using the database handle
     * below.
     */
    private AddressDbHelper regionHelper;

    private SQLiteDatabase database;

    /**
     * Order matters here: the token and region database must be ready before initViews, because
     * initViews ends by calling fetchOrder, and the later bind reads the database.
     */
    private void initData() {
        userToken = AccountManager.getInstance().getAccountId(this);
        regionHelper = AddressDbHelper.getInstance(this);
        database = regionHelper.getDatabase();
        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setTitle(OrderStringResources.activity_order_detail_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back navigation goes through OrderDetailBackListener rather than being handled inline.
        toolbar.setNavigationOnClickListener(new OrderDetailBackListener(this));
    }

    /**
     * Finds the screen's views, wires the click handlers, attaches the header and footer, then
     * starts the order fetch. The fetch comes last because it hides the list and shows the
     * progress bar, both of which must already be found.
     */
    private void initViews() {
        loadingDialog = ProgressDialogHelper.createProgressDialog(this);
        progressBar = (ProgressBar) findViewById(IdResources.order_detail_progress);
        leftButton = (Button) findViewById(IdResources.order_detail_btn1);
        rightButton = (Button) findViewById(IdResources.order_detail_btn2);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        productList = (ListView) findViewById(IdResources.order_detail_products);

        // The header is inflated with no parent, so its children are looked up on the header view
        // itself, not through the activity.
        View head = LayoutInflater.from(this).inflate(R.layout.morder_order_detail_head, null, false);
        orderNoText = (TextView) head.findViewById(IdResources.order_detail_no);
        stateText = (TextView) head.findViewById(IdResources.order_detail_state);
        stateText.setOnClickListener(this);
        // The header and footer are added here, while the adapter is only set later in bindOrder.
        // This keeps the adding of header and footer ahead of setAdapter, which older Android list
        // views require.
        productList.addHeaderView(head);

        View foot = LayoutInflater.from(this).inflate(R.layout.morder_order_detail_foot, null, false);
        totalPriceText = (TextView) foot.findViewById(IdResources.order_total_price_data);
        totalPriceLabelText = (TextView) foot.findViewById(IdResources.order_total_price_label);
        freightText = (TextView) foot.findViewById(IdResources.order_transfer_price_data);
        freightLabelText = (TextView) foot.findViewById(IdResources.order_transfer_price_label);
        receiverText = (TextView) foot.findViewById(IdResources.order_receive_user);
        discountText = (TextView) foot.findViewById(IdResources.order_off_price_data);
        integralDiscountText = (TextView) foot.findViewById(IdResources.order_off_integral_data);
        balanceDiscountText = (TextView) foot.findViewById(IdResources.order_off_balance_data);
        integralLayout = foot.findViewById(IdResources.integral_layout);
        balanceLayout = foot.findViewById(IdResources.balance_layout);
        payMoneyText = (TextView) foot.findViewById(IdResources.order_pay_money);
        addressText = (TextView) foot.findViewById(IdResources.order_receive_address);
        timeText = (TextView) foot.findViewById(IdResources.order_detail_time);
        deliverTypeText = (TextView) foot.findViewById(IdResources.order_detail_deliver_type);
        remarksText = (TextView) foot.findViewById(IdResources.order_detail_remarks);
        receiptLayout = foot.findViewById(IdResources.receipt_layout);
        receiptHeadingText = (TextView) foot.findViewById(IdResources.order_detail_receipt_heading);
        receiptTypeText = (TextView) foot.findViewById(IdResources.order_detail_receipt_type);
        receiptContentText = (TextView) foot.findViewById(IdResources.order_detail_receipt_content);
        expressLayout = (RelativeLayout) foot.findViewById(IdResources.order_express_layout);
        // The express row starts out as laid out in XML. Only bindOrder makes it visible, once
        // tracking data exists.
        expressLayout.setOnClickListener(this);
        productList.addFooterView(foot);
        // Runs only after every view field is assigned, since the fetch touches the progress bar
        // and the list.
        fetchOrder();
    }

    /**
     * Copies the loaded order into the header, footer and buttons, and finally sets the product
     * adapter. Calling it again after a status change refreshes the labels. Rows hidden by an
     * earlier call stay hidden, and the express row stays visible once shown.
     */
    final void bindOrder() {

        // Tracking is offered only when both the courier code and the tracking number are
        // non-empty.
        if (!TextUtils.isEmpty(order.getExpressCompanyCode()) && !TextUtils.isEmpty(order.getExpressNum())) {
            expressLayout.setVisibility(View.VISIBLE);
        }

        orderNoText.setText(String.format(getString(OrderStringResources.morder_activity_my_order_no), order.getBillNum()));

        // Button labels set here drive onClick, which matches on label text. A status outside 1 to
        // 7 leaves the state text and both labels as they were.
        switch (order.getOrderStatus()) {
            case 1: {
                stateText.setText(OrderStringResources.morder_activity_my_order_state_need_pay);
                leftButton.setText(OrderStringResources.morder_cancel_order);
                rightButton.setText(OrderStringResources.pay_button_title);
                // Only status 1 restyles the right button as the primary pay button. The other
                // branches change only its text.
                rightButton.setBackgroundResource(R.drawable.btn_primary_bg);
                rightButton.setTextColor(getResources().getColor(OrderColorRes.white));
                break;
            }
            case 2: {
                stateText.setText(OrderStringResources.morder_activity_my_order_state_deliver);
                leftButton.setText(OrderStringResources.morder_cancel_order);
                rightButton.setText(OrderStringResources.morder_buy_again);
                break;
            }
            case 3: {
                stateText.setText(OrderStringResources.morder_activity_my_order_state_delivered);
                leftButton.setText(OrderStringResources.morder_delete_order);
                rightButton.setText(OrderStringResources.morder_received_confirm);
                break;
            }
            case 4: {
                stateText.setText(OrderStringResources.morder_activity_my_order_state_commented);
                // Whether a status-4 order offers review or delete is decided by an integer
                // resource flag equal to 1, not by the order itself.
                if (getResources().getInteger(IntegerResources.order_is_comment_available) == 1) {
                    leftButton.setText(OrderStringResources.morder_review_order);
                } else {
                    leftButton.setText(OrderStringResources.morder_delete_order);
                }
                rightButton.setText(OrderStringResources.morder_buy_again);
                break;
            }
            case 5: {
                stateText.setText(OrderStringResources.morder_activity_my_order_state_commented);
                leftButton.setText(OrderStringResources.morder_delete_order);
                rightButton.setText(OrderStringResources.morder_buy_again);
                break;
            }
            case 6:
            case 7: {
                stateText.setText(OrderStringResources.morder_activity_my_order_state_canceled);
                leftButton.setText(OrderStringResources.morder_delete_order);
                rightButton.setText(OrderStringResources.morder_buy_again);
                break;
            }
        }
        totalPriceText.setText(String.format(getString(OrderStringResources.activity_my_order_total), DisplayUtils.centsToYuan(order.getTotal())));
        DisplayUtils.replaceMoneyUnitInView(totalPriceText);
        // The count in the total label is the number of item lines, not the sum of their
        // quantities.
        totalPriceLabelText.setText(String.format(getString(OrderStringResources.activity_my_order_total_label), order.getItems().size()));
        freightLabelText.setText(getString(OrderStringResources.activity_my_order_freight_label));
        // Freight is formatted by dividing by 100f directly, while the other amounts go through
        // centsToYuan.
        freightText.setText(String.format(getString(OrderStringResources.activity_my_order_freight), order.getFreightFee() / 100f));
        DisplayUtils.replaceMoneyUnitInView(freightText);
        payMoneyText.setText(String.format(getString(OrderStringResources.activity_my_order_total), DisplayUtils.centsToYuan(order.getRealPrice())));
        DisplayUtils.replaceMoneyUnitInView(payMoneyText);
        // discount = total + freight - paid - points deduction - balance deduction
        discountText.setText(String.format(getString(OrderStringResources.activity_my_order_vip), DisplayUtils.centsToYuan(order.getTotal() + order.getFreightFee() - order.getRealPrice() - (long)order.getIntegralActualFee() - order.getBalanceFee())));
        // The discount shown above is a remainder. With total 10000, freight 1000, real price
        // 8000, integral 500 and balance 1000, it comes to 10000 + 1000 - 8000 - 500 - 1000 = 1500
        // before centsToYuan.
        DisplayUtils.replaceMoneyUnitInView(discountText);
        integralDiscountText.setText(String.format(getString(OrderStringResources.activity_my_order_vip), DisplayUtils.centsToYuan((long)order.getIntegralActualFee())));
        DisplayUtils.replaceMoneyUnitInView(integralDiscountText);
        balanceDiscountText.setText(String.format(getString(OrderStringResources.activity_my_order_vip), DisplayUtils.centsToYuan(order.getBalanceFee())));
        DisplayUtils.replaceMoneyUnitInView(balanceDiscountText);
        // The points and balance rows are hidden only when their amount is exactly zero. Nothing
        // in bindOrder shows them again.
        if(order.getIntegralActualFee() == 0){
            integralLayout.setVisibility(View.GONE);
        }
        if(order.getBalanceFee() == 0){
            balanceLayout.setVisibility(View.GONE);
        }

        // A zone code of 0 means no delivery address, so the whole receiver block is hidden.
        if (order.getZoneCode() == 0) {
            findViewById(IdResources.receiver_layout).setVisibility(View.GONE);
        } else {
            findViewById(IdResources.receiver_layout).setVisibility(View.VISIBLE);
            receiverText.setText(String.format(getString(OrderStringResources.activity_order_detail_receive_user), order.getName() + " " + order.getTel()));
            String zone = String.valueOf(order.getZoneCode());
            String address;
            // Only a six-digit zone code is looked up for a region name. For example, a code such
            // as 123456 gives the region name, a hyphen and then the street; any other length
            // shows the street alone.
            if (zone.length() == 6) {
                address = regionHelper.getRegionName(database, zone) + "-" + order.getStreet();
            } else {
                address = order.getStreet();
            }

            addressText.setText(String.format(getString(OrderStringResources.activity_order_detail_receive_address), getString(OrderStringResources.product_address_title), address));
        }

        // A new formatter is built on each bind and uses the device's default locale and time zone
        // for the creation time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        timeText.setText(String.format(getString(OrderStringResources.activity_order_detail_order_time), format.format(order.getCreatedAt())));
        String payType = "";
        // Payment methods 0 to 4 each map to a label. Any other value leaves payType empty, so the
        // line shows the format with a blank method.
        if (order.getPayMethod() == 1) {
            payType = getString(OrderStringResources.activity_order_detail_pay_type_0);
        } else if (order.getPayMethod() == 2) {
            payType = getString(OrderStringResources.activity_order_detail_pay_type_1);
        } else if (order.getPayMethod() == 3) {
            payType = getString(OrderStringResources.activity_order_detail_pay_type_2);
        }else if(order.getPayMethod() == 4){
            payType = getString(OrderStringResources.activity_order_detail_pay_online);
        } else if(order.getPayMethod() == 0){
            payType = getString(OrderStringResources.activity_order_confirm_pay_no_pay);
        }
        deliverTypeText.setText(String.format(getString(OrderStringResources.activity_order_detail_deliver_type), payType));
        // Empty or null remarks are replaced by the shared "none" placeholder string.
        remarksText.setText(String.format(getString(OrderStringResources.activity_order_detail_remarks), TextUtils.isEmpty(order.getRemarks()) ? getString(OrderStringResources.activity_order_detail_no_string) : order.getRemarks()));

        // The receipt section appears only when a heading exists. Inside it, an empty type or
        // content falls back to the same "none" placeholder.
        if (TextUtils.isEmpty(order.getReceiptHeading())) {
            receiptLayout.setVisibility(View.GONE);
        } else {
            receiptHeadingText.setText(String.format(getString(OrderStringResources.activity_order_detail_receipt_heading), TextUtils.isEmpty(order.getReceiptHeading()) ? getString(OrderStringResources.activity_order_detail_no_string) : order.getReceiptHeading()));
            receiptTypeText.setText(String.format(getString(OrderStringResources.activity_order_detail_receipt_type), TextUtils.isEmpty(order.getReceiptType()) ? getString(OrderStringResources.activity_order_detail_no_string) : order.getReceiptType()));
            receiptContentText.setText(String.format(getString(OrderStringResources.activity_order_detail_receipt_content), TextUtils.isEmpty(order.getReceiptContent()) ? getString(OrderStringResources.activity_order_detail_no_string) : order.getReceiptContent()));
        }
        // The cast requires getItems to return an ArrayList; any other List type throws
        // ClassCastException here.
        OrderProductAdapter adapter = new OrderProductAdapter(this, (ArrayList<Item>) order.getItems());
        productList.setAdapter(adapter);
    }

    /**
     * Hides the list and shows the progress bar before the request goes out. OrderDetailCallback
     * receives the response.
     */
    private void fetchOrder() {
        progressBar.setVisibility(View.VISIBLE);
        productList.setVisibility(View.GONE);
        // The order id comes only from this intent extra. If the caller omits it, the request is
        // sent with a null id.
        String id = getIntent().getStringExtra("intent_order_id_key");
        OrderApiManager.getInstance().getOrder(userToken, id, new OrderDetailCallback(this));
    }

    /**
     * The local order takes the new status before the server answers, and the old status is handed
     * to OrderStatusResultCallback. Until that callback acts, the order here already holds the
     * requested value.
     */
    private void changeOrderStatus(int status) {
        int oldStatus = order.getOrderStatus();
        order.setOrderStatus(status);
        loadingDialog.show();
        OrderApiManager.getInstance().updateOrderStatus(userToken, String.valueOf(order.getId()), status, new OrderStatusResultCallback(this, oldStatus));
    }

    /**
     * Builds the payment subject by joining "title formatted-count" for each item with commas,
     * then dropping the final comma. Two items give "A count,B count"; an order with no items
     * gives "".
     */
    private String getOrderSubject() {
        String name = "";
        for (Item item : order.getItems()) {
            name += item.getTitle() + " " + String.format(getString(OrderStringResources.activity_my_order_product_pay), item.getCount()) + ",";
        }
        if (name.length() == 0) return "";
        return name.substring(0, name.length() - 1);
    }

    /**
     * Adds every item of the order to the cart as a checked, valid product, then opens the cart
     * through an implicit intent. Nothing is removed from the cart first, so existing entries sit
     * alongside the new ones.
     */
    private void buyAgain(Order order) {
        CartStorage cartManager = CartStorage.getInstance(getApplicationContext());
        ProductData data;
        for (Item item : order.getItems()) {
            data = new ProductData();
            data.setPrice(item.getPrice());
            data.setTitle(item.getTitle());
            data.setId(String.valueOf(item.getProductId()));
            // Attribute text is copied only when non-empty. A non-empty attribute key also turns
            // stock control on with 1; without a key, stock control is left unset.
            if(item.getCustomAttrInfo() != null && item.getCustomAttrInfo().length() > 0){
                data.setAttrContent(item.getCustomAttrInfo());
            }
            if(item.getCustomAttrKey() != null && item.getCustomAttrKey().length() > 0){
                data.setCustomAttrKey(item.getCustomAttrKey());
                data.setStockControl(1);
            }
            data.setCount(item.getCount());
            data.setImageUrl(item.getCoverIcon());
            data.setValid(true);
            data.setChecked(true);
            cartManager.addItem(data);
        }
        Intent intent = new Intent();
        // The cart screen is reached by a URI built from the app_id string plus a fixed module
        // path, with a custom action, so some activity must register that scheme and action.
        intent.setData(Uri.parse(getString(OrderStringResources.app_id) + "://module.product.cart"));
        intent.setAction("ixdelin.action.goto");
        startActivity(intent);
    }

    /**
     * Deletes by order id. OrderDeleteResultCallback handles the outcome, and nothing is changed
     * locally first.
     */
    private void deleteOrder() {
        OrderApiManager.getInstance().deleteOrder(userToken, order.getId(), new OrderDeleteResultCallback(this));
    }

    /**
     * Reports the latest status to the caller as RESULT_OK, but only when an order was loaded.
     * Otherwise the default result is left untouched.
     */
    @Override
    public void finish() {
        if (order != null) {
            setResult(RESULT_OK, new Intent().putExtra("intent_order_state_key", order.getOrderStatus()));
        }
        super.finish();
    }

    /**
     * Only RESULT_OK results are handled. Request 10 comes from the review screen and request 20
     * from the pay screen, both started in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // After a review, the order is set to status 5 and fully rebound, so the buttons change to
        // delete and buy again.
        if (requestCode == 10) {
            order.setOrderStatus(5);
            bindOrder();
        } else if (requestCode == 20) {
            order.setOrderStatus(2);
            bindOrder();
            stateText.setText(OrderStringResources.morder_activity_my_order_state_deliver);
            stateText.setTextColor(getResources().getColor(OrderColorRes.text_color_black));

            // Logs the paid order once, then logs per-item events. The line total passed for each
            // item is price times count.
            AnalyticsLogger.logPayOrder(this, order.getId(), order.getTotal(), order.getExpress(), 0L, "", order.getRealPrice(), order.getPayMethod());
            int size = order.getItems().size();
            for (int i = 0; i < size; i++) {
                Item item = order.getItems().get(i);
                // The category string is split on commas. Empty gives one detail event with an
                // empty category. A list such as "3,7" gives one category event per entry, then
                // one detail event carrying the first entry "3". A single value gives one category
                // event and one detail event with that value.
                String categoryIds = item.getCategories();
                if (TextUtils.isEmpty(categoryIds)) {
                    AnalyticsLogger.logPayOrderDetail(this, order.getId(), item.getProductId(), item.getTitle(), "", item.getPrice(), item.getCount(), item.getPrice() * item.getCount(),
                            0L, "", item.getPrice(), order.getPayMethod());
                } else if (categoryIds.contains(",")) {
                    String[] categories = categoryIds.split(",");
                    for (String category : categories) {
                        AnalyticsLogger.logPayProductCategory(this, order.getId(), item.getProductId(), item.getTitle(), category, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(),
                                0L, "", item.getPrice(), order.getPayMethod());
                    }
                    AnalyticsLogger.logPayOrderDetail(this, order.getId(), item.getProductId(), item.getTitle(), categories[0], item.getPrice(), item.getCount(), item.getPrice() * item.getCount(),
                            0L, "", item.getPrice(), order.getPayMethod());
                } else {
                    AnalyticsLogger.logPayProductCategory(this, order.getId(), item.getProductId(), item.getTitle(), categoryIds, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(),
                            0L, "", item.getPrice(), order.getPayMethod());
                    AnalyticsLogger.logPayOrderDetail(this, order.getId(), item.getProductId(), item.getTitle(), categoryIds, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(),
                            0L, "", item.getPrice(), order.getPayMethod());
                }
            }
        }
    }

    /**
     * The two action buttons are told apart by their current label text, which bindOrder sets from
     * the status. A label that matches none of the known strings does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdResources.order_detail_btn1) {
            String title = leftButton.getText().toString();
            if (title.equals(getString(OrderStringResources.morder_delete_order))) {
                deleteOrder();
            } else if (title.equals(getString(OrderStringResources.morder_review_order))) {
                ArrayList<ProductData> list = new ArrayList<>();
                for (Item item : order.getItems()) {
                    ProductData data = new ProductData();
                    data.setId(item.getProductId() + "");
                    data.setPrice(item.getPrice());
                    data.setCount(item.getCount());
                    data.setTitle(item.getTitle());
                    data.setImageUrl(item.getCoverIcon());
                    data.setAttrContent(item.getCustomAttrInfo());
                    list.add(data);
                }
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("intent_order_id_key", order.getId());
                intent.putExtra("intent_order_bill_num", order.getBillNum());
                intent.putExtra("intent_product_data_key", list);
                startActivityForResult(intent, 10);
            } else if (title.equals(getString(OrderStringResources.morder_cancel_order))) {
                // Cancelling asks the server for status 6, which bindOrder shows as cancelled.
                changeOrderStatus(6);
            }
        } else if (view.getId() == IdResources.order_detail_btn2) {
            String title = rightButton.getText().toString();
            // The bill number, not the numeric id, is passed as the pay order id, together with
            // the real price and the subject built from the items.
            if (title.equals(getString(OrderStringResources.pay_button_title))) {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("order_id", order.getBillNum());
                intent.putExtra("order_price", order.getRealPrice());
                intent.putExtra("order_subject", getOrderSubject());
                intent.putExtra("payType", 0);
                startActivityForResult(intent, 20);
            } else if (title.equals(getString(OrderStringResources.morder_buy_again))) {
                buyAgain(order);
            } else if (title.equals(getString(OrderStringResources.morder_received_confirm))) {
                // Confirming receipt asks for status 4, which bindOrder shows with the
                // review-or-delete choice.
                changeOrderStatus(4);
            }
        } else if (view.getId() == IdResources.order_express_layout) {
            // Opens tracking with the tracking number as "id" and the courier code as "type". The
            // row can be clicked only after bindOrder has shown it.
            Intent intent = new Intent(this, ExpressWebActivity.class);
            intent.putExtra("id", order.getExpressNum());
            intent.putExtra("type", order.getExpressCompanyCode());
            startActivity(intent);
        }
    }

    /**
     * setContentView must come before initData, since every findViewById there reads this layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morder_activity_order_detail);
        initData();
    }
}
