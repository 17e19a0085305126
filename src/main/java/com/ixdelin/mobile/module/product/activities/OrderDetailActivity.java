/*
 * Shows the details of one order and offers two actions on it that depend on its status. onCreate
 * sets the layout, then initData reads the account id and address database, builds the toolbar and
 * views, and finally loadOrder requests the order whose id came in the launching intent. showOrder
 * renders the shared order field into the header, footer and item list, and it chooses the two
 * button labels from the order status. onClick then works out what to do from those label texts,
 * so the labels act as state. Screens opened for a review (request 10) or for payment (request 20)
 * report back through onActivityResult, which updates the order status locally.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdelin.mobile.module.common.activities.PayActivity;
import com.ixdelin.mobile.module.common.analytics.AnalyticsLogger;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.AddressDbHelper;
import com.ixdelin.mobile.module.common.util.DialogUtil;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.product.Color;
import com.ixdelin.mobile.module.product.R;
import com.ixdelin.mobile.module.product.Strings;
import com.ixdelin.mobile.module.product.adapter.OrderProductAdapter;
import com.ixdelin.mobile.module.product.api.ProductApiManager;
import com.ixdelin.mobile.module.product.cart.CartStorage;
import com.ixdelin.mobile.module.product.models.Item;
import com.ixdelin.mobile.module.product.models.Order;
import com.ixdelin.mobile.module.product.models.ProductData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class OrderDetailActivity extends ProductBaseActivity implements View.OnClickListener {
    /**
     * Account id from AccountManager, passed as the token to each ProductApiManager call here:
     * getOrder, updateOrderStatus and delOrder.
     */
    private String userToken;
    private TextView orderNoText;
    private TextView stateText;
    ListView listView;
    private TextView totalPriceText;

    private Button leftButton, rightButton;

    /**
     * The order on screen. showOrder, onClick, buyAgain, changeOrderStatus, buildOrderSubject,
     * deleteOrder and onActivityResult all read it, so each of them needs it to be set once the
     * load request has returned.
     */
    Order order;

    ProgressBar progressBar;

    private TextView receiveUserText;
    private TextView receiveAddressText;

    private TextView orderTimeText;
    private TextView deliverTypeText;

    private TextView remarksText;
    private View receiptLayout;
    private TextView receiptHeadingText;
    private TextView receiptTypeText;
    private TextView receiptContentText;
    /**
     * The db and helper pair is only used by showOrder, to turn a six-digit zone code into an area
     * name.
     */
    private SQLiteDatabase db;
    private AddressDbHelper helper;
    private TextView freightText;
    private TextView freightLabelText;
    private TextView totalLabelText;
    private TextView offPriceText;
    private View integralLayout;
    private View balanceLayout;
    private TextView offIntegralText;
    private TextView offBalanceText;
    private TextView payMoneyText;

    /**
     * Shown by changeOrderStatus while a status update request is outstanding.
     */
    Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mproduct_activity_order_detail);

        initData();
    }

    private void initData() {
        // Token and database handles are set up before the views because initViews ends by calling
        // loadOrder, which sends userToken with its request.
        userToken = AccountManager.getInstance().getAccountId(this);
        helper = AddressDbHelper.getInstance(this);
        db = helper.getDatabase();

        initToolbar();
        initViews();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(Strings.activity_order_detail_title);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves exactly like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        progressBar = (ProgressBar) findViewById(R.id.order_detail_progress);

        leftButton = (Button) findViewById(R.id.order_detail_btn1);
        rightButton = (Button) findViewById(R.id.order_detail_btn2);

        rightButton = (Button) findViewById(R.id.order_detail_btn2);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.order_detail_products);

        // The header is inflated with no parent and attached only through addHeaderView. It
        // scrolls with the item list and holds the order number and the state text.
        View header = LayoutInflater.from(this).inflate(R.layout.mproduct_order_detail_head, null, false);
        orderNoText = (TextView) header.findViewById(R.id.order_detail_no);
        stateText = (TextView) header.findViewById(R.id.order_detail_state);
        stateText.setOnClickListener(this);
        listView.addHeaderView(header);

        // The footer holds prices, discounts, receiver, time, payment, remarks and receipt rows,
        // all of which showOrder fills in.
        View footer = LayoutInflater.from(this).inflate(R.layout.mproduct_order_detail_foot, null, false);
        totalLabelText = (TextView) footer.findViewById(R.id.order_total_price_label);
        totalPriceText = (TextView) footer.findViewById(R.id.order_total_price_data);
        freightLabelText = (TextView) footer.findViewById(R.id.order_transfer_price_label);
        freightText = (TextView) footer.findViewById(R.id.order_transfer_price_data);
        offPriceText = (TextView) footer.findViewById(R.id.order_off_price_data);
        offIntegralText = (TextView) footer.findViewById(R.id.order_off_integral_data);
        offBalanceText = (TextView) footer.findViewById(R.id.order_off_balance_data);
        integralLayout = footer.findViewById(R.id.integral_layout);
        balanceLayout = footer.findViewById(R.id.balance_layout);
        payMoneyText = (TextView) footer.findViewById(R.id.order_pay_money);
        receiveUserText = (TextView) footer.findViewById(R.id.order_receive_user);
        receiveAddressText = (TextView) footer.findViewById(R.id.order_receive_address);
        orderTimeText = (TextView) footer.findViewById(R.id.order_detail_time);
        deliverTypeText = (TextView) footer.findViewById(R.id.order_detail_deliver_type);
        remarksText = (TextView) footer.findViewById(R.id.order_detail_remarks);

        receiptLayout = footer.findViewById(R.id.receipt_layout);
        receiptHeadingText = (TextView) footer.findViewById(R.id.order_detail_receipt_heading);
        receiptTypeText = (TextView) footer.findViewById(R.id.order_detail_receipt_type);
        receiptContentText = (TextView) footer.findViewById(R.id.order_detail_receipt_content);

        listView.addFooterView(footer);

        // The load is started last, after every view field is bound, because showOrder writes into
        // all of them.
        loadOrder();
    }

    final void showOrder() {
        orderNoText.setText(String.format(getString(Strings.activity_my_order_no), order.getBillNum()));

        // Maps the status code to a state label and two button labels, and onClick later compares
        // against these labels. For example, status 1 makes the left button cancel, which sends
        // status 6, and the right button pay, which opens PayActivity. A code outside 1 to 7
        // leaves the state and button texts as they already were.
        switch (order.getOrderStatus()) {
            case 1:
                stateText.setText(Strings.activity_my_order_state_need_pay);
                leftButton.setText(Strings.morder_cancel_order);
                rightButton.setText(Strings.pay_button_title);
                // Only the unpaid state restyles the right button as a primary button.
                rightButton.setBackgroundResource(R.drawable.btn_primary_bg);
                rightButton.setTextColor(getResources().getColor(Color.white));
                break;
            case 2:
                stateText.setText(Strings.activity_my_order_state_deliver);
                leftButton.setText(Strings.morder_cancel_order);
                rightButton.setText(Strings.morder_buy_again);
                break;
            case 3:
                stateText.setText(Strings.activity_my_order_state_delivered);
                leftButton.setText(Strings.morder_delete_order);
                rightButton.setText(Strings.morder_received_confirm);
                break;
            case 4:
                stateText.setText(Strings.activity_my_order_state_done);
                // An integer resource decides whether a completed order (status 4) offers a review
                // or a delete on the left button.
                if (getResources().getInteger(R.integer.order_is_comment_available) == 1) {
                    leftButton.setText(Strings.morder_review_order);
                } else {
                    leftButton.setText(Strings.morder_delete_order);
                }
                rightButton.setText(Strings.morder_buy_again);
                break;
            case 5:
                stateText.setText(Strings.activity_my_order_state_done);
                leftButton.setText(Strings.morder_delete_order);
                rightButton.setText(Strings.morder_buy_again);
                break;
            // Codes 6 and 7 both show as cancelled; 6 is the code this screen sends when the user
            // cancels.
            case 6:
            case 7:
                stateText.setText(Strings.activity_my_order_state_canceled);
                leftButton.setText(Strings.morder_delete_order);
                rightButton.setText(Strings.morder_buy_again);
                break;
        }
        // The count shown is the number of line items, not the sum of their quantities.
        totalLabelText.setText(String.format(getString(Strings.activity_my_order_total_label), order.getItems().size()));
        // Order amounts are in cents and go through centsToYuan. After each money text is set it
        // is passed to DisplayUtils.replaceMoneyUnitInView.
        totalPriceText.setText(String.format(getString(Strings.activity_my_order_total), DisplayUtils.centsToYuan(order.getTotal())));
        DisplayUtils.replaceMoneyUnitInView(totalPriceText);
        freightLabelText.setText(Strings.activity_my_order_freight_label);
        // Freight is divided by 100f directly rather than going through centsToYuan, so its format
        // string has to accept a float.
        freightText.setText(String.format(getString(Strings.activity_my_order_freight), order.getFreightFee() / 100.f));
        DisplayUtils.replaceMoneyUnitInView(freightText);
        payMoneyText.setText(String.format(getString(Strings.activity_my_order_total), DisplayUtils.centsToYuan(order.getRealPrice())));
        DisplayUtils.replaceMoneyUnitInView(payMoneyText);
        // The member discount is derived as total + freight − paid − points value − balance used.
        // For example, 10000 + 500 − 8000 − 1000 − 500 gives 1000 cents. The points value is a
        // float, and the cast to long drops any fraction of a cent.
        offPriceText.setText(String.format(getString(Strings.activity_my_order_vip), DisplayUtils.centsToYuan(order.getTotal() + order.getFreightFee() - order.getRealPrice() - (long) order.getIntegralActualFee() - order.getBalanceFee())));
        DisplayUtils.replaceMoneyUnitInView(offPriceText);
        offIntegralText.setText(String.format(getString(Strings.activity_my_order_vip), DisplayUtils.centsToYuan((long) order.getIntegralActualFee())));
        DisplayUtils.replaceMoneyUnitInView(offIntegralText);
        offBalanceText.setText(String.format(getString(Strings.activity_my_order_vip), DisplayUtils.centsToYuan(order.getBalanceFee())));
        DisplayUtils.replaceMoneyUnitInView(offBalanceText);
        // These rows are only ever hidden here, never made visible again. If showOrder runs again
        // after the review result, a row hidden earlier stays hidden.
        if (order.getIntegralActualFee() == 0f) {
            integralLayout.setVisibility(View.GONE);
        }
        if (order.getBalanceFee() == 0l) {
            balanceLayout.setVisibility(View.GONE);
        }

        // A zone code of 0 hides the whole receiver block. Any other code shows it, with name and
        // phone on one line.
        if(order.getZoneCode() == 0 ){
            findViewById(R.id.receiver_layout).setVisibility(View.GONE);
        }else{
            findViewById(R.id.receiver_layout).setVisibility(View.VISIBLE);
            receiveUserText.setText(String.format(getString(Strings.activity_order_detail_receive_user), order.getName() + " " + order.getTel()));
            String city = String.valueOf(order.getZoneCode());
            String street = order.getStreet();
            // Only a code with exactly six digits is looked up in the address database and joined
            // in front of the street, as "area-street". Codes of any other length show the street
            // alone.
            if (city.length() == 6) {
                street = helper.getAreaName(db, city) + "-" + order.getStreet();
            }
            receiveAddressText.setText(String.format(getString(Strings.activity_order_detail_receive_address), getString(Strings.product_address_title), street));
        }
        // A new formatter is made on each call. It formats the creation time in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        orderTimeText.setText(String.format(getString(Strings.activity_order_detail_order_time), sdf.format(order.getCreatedAt())));

        // Payment codes 0 to 4 each map to a label. Any other code leaves the label empty.
        String payMethod = "";
        if (order.getPayMethod() == 1) {
            payMethod = getString(Strings.activity_order_detail_pay_type_0);
        } else if (order.getPayMethod() == 2) {
            payMethod = getString(Strings.activity_order_detail_pay_type_1);
        } else if (order.getPayMethod() == 3) {
            payMethod = getString(Strings.activity_order_detail_pay_type_2);
        } else if (order.getPayMethod() == 4) {
            payMethod = getString(Strings.activity_order_detail_pay_online);
        } else if (order.getPayMethod() == 0) {
            payMethod = getString(Strings.activity_order_confirm_pay_no_pay);
        }
        deliverTypeText.setText(String.format(getString(Strings.activity_order_detail_deliver_type), payMethod));
        // Empty remarks are shown as the "none" string rather than as a blank.
        remarksText.setText(String.format(getString(Strings.activity_order_detail_remarks), TextUtils.isEmpty(order.getRemarks()) ? getString(Strings.activity_order_detail_no_string) : order.getRemarks()));

        // The receipt block appears only when the order has a receipt heading. The receipt type
        // and content each fall back to the "none" string when empty.
        if (TextUtils.isEmpty(order.getReceiptHeading())) {
            receiptLayout.setVisibility(View.GONE);
        } else {
            receiptHeadingText.setText(String.format(getString(Strings.activity_order_detail_receipt_heading), TextUtils.isEmpty(order.getReceiptHeading()) ? getString(Strings.activity_order_detail_no_string) : order.getReceiptHeading()));
            receiptTypeText.setText(String.format(getString(Strings.activity_order_detail_receipt_type), TextUtils.isEmpty(order.getReceiptType()) ? getString(Strings.activity_order_detail_no_string) : order.getReceiptType()));
            receiptContentText.setText(String.format(getString(Strings.activity_order_detail_receipt_content), TextUtils.isEmpty(order.getReceiptContent()) ? getString(Strings.activity_order_detail_no_string) : order.getReceiptContent()));
        }

        // The cast only works if getItems returns an ArrayList at runtime; any other list type
        // throws a ClassCastException here.
        OrderProductAdapter adapter = new OrderProductAdapter(this, (ArrayList<Item>) order.getItems());
        listView.setAdapter(adapter);
    }

    private void loadOrder() {
        // The progress bar is shown and the list hidden while the order request is outstanding.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        // The order id comes from the "intent_order_id_key" string extra. It is passed on as is,
        // so a missing extra sends null.
        String orderId = getIntent().getStringExtra("intent_order_id_key");
        ProductApiManager.getInstance().getOrder(userToken, orderId, new OrderDetailCallback(this));
    }

    @Override
    public void onClick(View view) {
        // Both branches decide the action by comparing the button's current text with localized
        // strings. Changing a label in showOrder or onActivityResult without changing it here
        // breaks the dispatch.
        if (view.getId() == R.id.order_detail_btn1) {
            String txt = leftButton.getText().toString();
            if (txt.equals(getString(Strings.morder_delete_order))) {
                deleteOrder();
            } else if (txt.equals(getString(Strings.morder_review_order))) {
                // To review, each item is copied into a ProductData and the list is passed to
                // CommentActivity under request code 10. A RESULT_OK reply then marks the order as
                // status 5.
                ArrayList<ProductData> productDatas = new ArrayList<>();
                for (Item item : order.getItems()) {
                    ProductData productData = new ProductData();
                    productData.setId(item.getProductId() + "");
                    productData.setPrice(item.getPrice());
                    productData.setCount(item.getCount());
                    productData.setTitle(item.getTitle());
                    productData.setImageUrl(item.getCoverIcon());
                    productData.setAttrContent(item.getCustomAttrInfo());
                    productDatas.add(productData);
                }

                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("intent_order_id_key", order.getId());
                intent.putExtra("intent_order_bill_num", order.getBillNum());
                intent.putExtra("intent_product_data_key", productDatas);
                startActivityForResult(intent, 10);
            } else if (txt.equals(getString(Strings.morder_cancel_order))) {
                // Cancelling sends status 6 through the same optimistic update path that
                // confirming receipt uses.
                changeOrderStatus(6);
            }
        } else if (view.getId() == R.id.order_detail_btn2) {
            String txt = rightButton.getText().toString();
            if (txt.equals(getString(Strings.pay_button_title))) {
                // The pay screen gets the bill number as "order_id", the amount actually payable
                // in cents, a subject built from the items, and payType 0. Request code 20 routes
                // its result to the payment branch of onActivityResult.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("order_id", order.getBillNum());
                intent.putExtra("order_price", order.getRealPrice());
                intent.putExtra("order_subject", buildOrderSubject());
                intent.putExtra("payType", 0);
                startActivityForResult(intent, 20);
            } else if (txt.equals(getString(Strings.morder_buy_again))) {
                buyAgain(order);
            } else if (txt.equals(getString(Strings.morder_received_confirm))) {
                // Confirming receipt sends status 4, which showOrder treats as completed.
                changeOrderStatus(4);
            }
        }
    }

    /**
     * Each order item is added to the cart already checked and valid. Attribute text is copied
     * only when non-empty, and stock control is switched on only for items that carry a custom
     * attribute key. The cart screen is then opened through an implicit intent whose scheme is the
     * app id string.
     */
    private void buyAgain(final Order order) {
        CartStorage cartStorage = CartStorage.getInstance(getApplicationContext());
        for (Item item : order.getItems()) {
            ProductData data = new ProductData();
            data.setPrice(item.getPrice());
            data.setTitle(item.getTitle());
            data.setId(String.valueOf(item.getProductId()));
            if (item.getCustomAttrInfo() != null && item.getCustomAttrInfo().length() > 0) {
                data.setAttrContent(item.getCustomAttrInfo());
            }
            if (item.getCustomAttrKey() != null && item.getCustomAttrKey().length() > 0) {
                data.setCustomAttrKey(item.getCustomAttrKey());
                data.setStockControl(1);
            }
            data.setCount(item.getCount());
            data.setImageUrl(item.getCoverIcon());
            data.setValid(true);
            data.setChecked(true);
            cartStorage.addItem(data);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(getString(Strings.app_id) + "://module.product.cart"));
        intent.setAction("ixdelin.action.goto");

        startActivity(intent);

    }

    /**
     * The new status is written into the order before the request is sent. Both the new and the
     * previous status go to OrderStatusCallback, which lets the callback work with either value.
     */
    private void changeOrderStatus(int status) {
        int oStatus = order.getOrderStatus();
        order.setOrderStatus(status);
        loadingDialog.show();
        ProductApiManager.getInstance().updateOrderStatus(userToken, String.valueOf(order.getId()), status, new OrderStatusCallback(this, status, oStatus));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled; a cancelled review or payment leaves the order
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                // After a review the order becomes status 5 and the whole screen is redrawn, which
                // turns the left button into delete.
                order.setOrderStatus(5);
                showOrder();
            } else if (requestCode == 20) {
                // After payment the status is set to 2, and only the state text and button labels
                // are updated in place, to match what showOrder shows for status 2.
                order.setOrderStatus(2);
                stateText.setText(Strings.activity_my_order_state_deliver);
                stateText.setTextColor(getResources().getColor(Color.text_color_black));
                leftButton.setText(Strings.morder_cancel_order);
                rightButton.setText(Strings.morder_buy_again);
                // report the paid order and each of its items
                AnalyticsLogger.logPayOrder(this, order.getId(), order.getTotal(), order.getExpress(), (order.getTotal() - order.getRealPrice()), "", order.getRealPrice(), order.getPayMethod());
                // Each item is logged with a line total of price × count. With no category it gets
                // one detail event with an empty category.
                for (int i = 0; i < order.getItems().size(); i++) {
                    Item item = order.getItems().get(i);
                    String category = item.getCategories();
                    if (TextUtils.isEmpty(category)) {
                        AnalyticsLogger.logPayOrderDetail(this, order.getId(), item.getProductId(), item.getTitle(), "", item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                    } else if (category.contains(",")) {
                        String[] cates = category.split(",");
                        for (String cate : cates) {
                            AnalyticsLogger.logPayProductCategory(this, order.getId(), item.getProductId(), item.getTitle(), cate, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                        }
                        AnalyticsLogger.logPayOrderDetail(this, order.getId(), item.getProductId(), item.getTitle(), cates[0], item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                    } else {
                        AnalyticsLogger.logPayProductCategory(this, order.getId(), item.getProductId(), item.getTitle(), category, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                        AnalyticsLogger.logPayOrderDetail(this, order.getId(), item.getProductId(), item.getTitle(), category, item.getPrice(), item.getCount(), item.getPrice() * item.getCount(), 0L, "", item.getPrice(), order.getPayMethod());
                    }
                }
            }
        }
    }

    /**
     * Joins one entry per item, made of the title, a space and the formatted count text, using
     * commas. The final comma is removed, and an order with no items gives "".
     */
    private String buildOrderSubject() {
        String subject = "";
        for (Item item : order.getItems()) {
            subject += item.getTitle() + " " + String.format(getString(Strings.activity_my_order_product_pay), item.getCount()) + ",";
        }
        if (subject.length() == 0) return "";
        return subject.substring(0, subject.length() - 1);
    }

    private void deleteOrder() {
        // Deletion takes the order id from the loaded order, and the result is handled by
        // OrderDeleteCallback.
        ProductApiManager.getInstance().delOrder(userToken, order.getId(), new OrderDeleteCallback(this));
    }
}
