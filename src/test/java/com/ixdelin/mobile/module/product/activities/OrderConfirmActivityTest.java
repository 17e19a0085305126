/*
 * Drives order confirmation from a cart filled through putInCart against the stub server, then
 * reads the stored order, product stock and member record to check the totals the server computed.
 * open() must run after the cart is filled: it gives member 2001 a default address and waits until
 * the delivery fee is known. The options are picked either through their real dialogs or by
 * calling PayTypeClickListener directly. The last test starts signed out and registers, with the
 * address form, on the same screen.
 */
package com.ixdelin.mobile.module.product.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.product.ProductTestBase;
import com.ixdelin.mobile.module.product.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming an order from the cart: the default address and its delivery fee, the pay type,
 * points deduction, an invoice and remarks; the server works out the totals, takes the stock and points.
 * Signed out, the buyer registers (SMS code, custom attributes) and gives a new address on the same screen.
 */
public class OrderConfirmActivityTest extends ProductTestBase {

    /**
     * Signs in member 2001 with the new address as its default, then repeatedly lays the screen
     * out while waiting. Rows only bind after layout, and the "61" fee stays at zero until the
     * address and delivery rules have loaded.
     */
    private OrderConfirmActivity open() throws Exception {
        String address = server.store.add("addresses", Store.obj("memId", "2001", "name", "Alice", "tel", "13800000001",
                "street", "1 Garden Road", "zoneCode", 110105)).get("id").getAsString();
        signIn("2001", "defaultAddressId", address);
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        waitFor(() -> {
            layout(a);
            return a.selectedAddress != null && a.expressMap.get("61").fee > 0;
        });
        return a;
    }

    /**
     * Depth-first search that returns the first EditText under v, or null if there is none. It
     * reaches the remarks dialog's input, which is looked up without an id.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /**
     * Turning the points switch on makes the screen fetch the point rules. The wait ends once a
     * non-zero point amount is selected for the "61" entry.
     */
    private static void usePoints(OrderConfirmActivity a) throws Exception {
        ((CompoundButton) a.findViewById(R.id.integral_switch)).setChecked(true);
        waitFor(() -> {
            layout(a);
            return a.integralMap.get("61").selectedIndex > 0;
        });
    }

    private static void submit(OrderConfirmActivity a) {
        a.findViewById(R.id.order_confirm_btn).performClick();
    }

    @Test
    public void submitsTheOrderWithPayTypePointsInvoiceAndRemarks() throws Exception {
        putInCart("101", 2);
        OrderConfirmActivity a = open();
        usePoints(a);
        // two apples to Beijing: 8.00 for the first, 2.00 for each further one
        assertEquals(1000, a.expressMap.get("61").fee);
        // Two points are selected, and the stored order below values them at 200, so each point is
        // worth 100 at the seed's rate.
        assertEquals(2, a.integralMap.get("61").selectedIndex);

        a.findViewById(R.id.order_confirm_pay_type_area).performClick();
        AlertDialog payTypes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second pay option is online payment, which the stored order records as payType 4.
        shadowOf(payTypes.getListView()).performItemClick(1);
        assertEquals(a.getString(R.string.activity_order_confirm_pay_online), a.payTypeView.getText().toString());

        a.findViewById(R.id.order_confirm_remarks_rl).performClick();
        AlertDialog remarks = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(remarks.getWindow().getDecorView()).setText("Leave at the door");
        remarks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so that the work posted by the remarks dialog's confirm button is
        // done before the next dialog opens.
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.order_confirm_receipt_rl).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        ListView options = (ListView) invoice.findViewById(R.id.receipt_options);
        // Each receipt_right press moves the invoice dialog one step forward. The first opens the
        // heading input, the second accepts the heading, and the third confirms after an option is
        // chosen.
        invoice.findViewById(R.id.receipt_right).performClick();
        ((EditText) invoice.findViewById(R.id.receipt_heading_input)).setText("ACME Ltd");
        invoice.findViewById(R.id.receipt_right).performClick();
        View root = invoice.getWindow().getDecorView();
        // The dialog is measured with an AT_MOST height so its options ListView creates rows.
        // Without this, getChildAt(1) would be null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        options.getChildAt(1).performClick();
        invoice.findViewById(R.id.receipt_right).performClick();
        assertEquals("ACME Ltd", a.receiptView.getText().toString());

        submit(a);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject order = server.store.get("orders", next[0].getStringExtra("intent_order_id_key"));
        // 2 × 1290 gives 2580 for the goods, and the fee is 800 + 200 for two apples. Pay is 2580
        // + 1000 − 200 points = 3380. Stock drops from 50 to 48 and points from 120 to 118, and
        // the cart is emptied.
        assertEquals(2580, order.get("totalPrice").getAsLong());
        assertEquals(1000, order.get("freightFee").getAsLong());
        assertEquals(2, order.get("integral").getAsInt());
        assertEquals(200, order.get("integralActualFee").getAsLong());
        assertEquals(2580 + 1000 - 200, order.get("payPrice").getAsLong());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(4, order.get("payType").getAsInt());
        assertEquals("Leave at the door", order.get("remarks").getAsString());
        assertEquals("ACME Ltd", order.get("invoiceHead").getAsString());
        assertEquals(a.getString(R.string.receipt_dialog_content2), order.get("invoiceContent").getAsString());
        assertEquals(48, server.store.get("products", "101").get("stock").getAsInt());
        assertEquals(118, server.store.get("members", "2001").get("integral").getAsInt());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void pointsAreWorthWhatTheServerSaysOnBothSides() throws Exception {
        // An integralBalance of "1" makes one point worth 1. The member's 120 points are below the
        // cap of 258 points, so all 120 are selected and 120 is taken off the payment.
        server.store.update("apps", "1", Store.obj("integralBalance", "1"));
        putInCart("101", 2);
        OrderConfirmActivity a = open();
        usePoints(a);
        // a product's points are capped at integralExchangeScale (10) percent of its price: 258 points here
        assertEquals(120, a.integralMap.get("61").selectedIndex);
        // Choosing the second pay type through the listener with a throwaway Dialog skips opening
        // the pay type dialog.
        new PayTypeClickListener(a).onClick(new Dialog(a), 1);
        submit(a);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        JsonObject order = server.store.get("orders", next[0].getStringExtra("intent_order_id_key"));
        assertEquals(120, order.get("integralActualFee").getAsLong());
        assertEquals(2580 + 1000 - 120, order.get("payPrice").getAsLong());
    }

    @Test
    public void theBalanceTakesTheDiscountedGoodsAndTheDeliveryFeeAndNoMore() throws Exception {
        // A member level discount of 10 makes the goods 2580 − 258 = 2322. The balance then covers
        // 2322 + 1000 = 3322, leaving nothing to pay and 5000 − 3322 = 1678 in the balance.
        server.store.update("members", "2001", Store.obj("level", Store.obj("discount", 10)));
        putInCart("101", 2);
        OrderConfirmActivity a = open();
        // Waits for the points information to load before turning the balance switch on, so the
        // balance amount is worked out from a complete screen.
        waitFor(() -> a.productAdapter.getIntegralInfo().offset > 0);
        ((CompoundButton) a.findViewById(R.id.balance_switch)).setChecked(true);
        layout(a);
        // 2580 less 10 percent is 2322, and 1000 delivery
        assertEquals(3322, a.balanceMap.get("61").amount);
        new PayTypeClickListener(a).onClick(new Dialog(a), 1);
        submit(a);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        JsonObject order = server.store.get("orders", next[0].getStringExtra("intent_order_id_key"));
        assertEquals(3322, order.get("balanceFee").getAsLong());
        assertEquals(0, order.get("payPrice").getAsLong());
        assertEquals(5000 - 3322, server.store.get("members", "2001").get("balance").getAsLong());
    }

    @Test
    public void cancellingTheInvoiceClearsTheHeadingShown() throws Exception {
        putInCart("101", 1);
        OrderConfirmActivity a = open();
        a.findViewById(R.id.order_confirm_receipt_rl).performClick();
        Dialog invoice = ShadowDialog.getLatestDialog();
        invoice.findViewById(R.id.receipt_right).performClick();
        ((EditText) invoice.findViewById(R.id.receipt_heading_input)).setText("ACME Ltd");
        invoice.findViewById(R.id.receipt_right).performClick();
        invoice.findViewById(R.id.receipt_right).performClick();
        assertEquals("ACME Ltd", a.receiptView.getText().toString());

        a.findViewById(R.id.order_confirm_receipt_rl).performClick();
        for (int i = 0; i < 3; i++) invoice.findViewById(R.id.receipt_left).performClick();
        assertNull(a.receiptHeading);
        assertEquals("", a.receiptView.getText().toString());
    }

    @Test
    public void moreThanTheStockIsRefusedAndNoOrderIsMade() throws Exception {
        // Stock is lowered to 2 only after three units were put in the cart, so only the server
        // can catch the shortfall. The refused submit leaves no unpaid order, keeps stock at 2 and
        // keeps the cart line.
        putInCart("102", 3);
        server.store.update("products", "102", Store.obj("stock", 2));
        OrderConfirmActivity a = open();
        new PayTypeClickListener(a).onClick(new Dialog(a), 1);
        submit(a);
        waitFor(() -> a.getString(R.string.toast_submit_order_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.first("orders", Store.obj("memId", "2001", "status", 1)));
        assertEquals(2, server.store.get("products", "102").get("stock").getAsInt());
        assertEquals(1, cart().size());
    }

    @Test
    public void aSignedOutBuyerRegistersWithAnSmsCodeAndOrdersToTheNewAddress() throws Exception {
        putInCart("101", 1);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.pay_button).performClick();
        // Opens the confirmation screen with the intent the cart's pay button started, so it runs
        // signed out. The register and address fields share the telephone input's parent, which is
        // used as the form below.
        OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        View form = (View) a.telInput.getParent();
        a.telInput.setText("13900000009");
        a.verifyCodeButton.performClick();
        // Asking for a code makes the server store one for the phone. The wait ends once that code
        // exists, and smsCode() reads it later.
        waitFor(() -> server.store.first("smsCodes", Store.obj("phone", "13900000009")) != null);
        a.passwordInput.setText("abc123");
        ((EditText) form.findViewById(R.id.add_address_name)).setText("Dora");
        ((EditText) form.findViewById(R.id.add_address_tel)).setText("13900000009");
        ((EditText) form.findViewById(R.id.add_address_street)).setText("9 River Road");
        form.findViewById(R.id.address_chose).performClick();
        // Closing the address chooser with "done" accepts its initial zone without picking one.
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        a.customAttrArea.getChildAt(0).performClick();
        // The first custom attribute's second choice is stored on the new member as
        // {"gender":["Male"]}, as checked at the end.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        new PayTypeClickListener(a).onClick(new Dialog(a), 1);
        EditText code = (EditText) form.findViewById(R.id.register_verify_code);
        shadowOf(a).setCurrentFocus(code);

        // Picks a code that surely differs from the stored one: "111111" if the stored code is
        // "000000", otherwise "000000". The wrong code must be refused with a toast and must
        // create no member.
        code.setText("000000".equals(smsCode()) ? "111111" : "000000");
        submit(a);
        waitFor(() -> a.getString(R.string.fragment_login_verify_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.first("members", Store.obj("phone", "13900000009")));

        code.setText(smsCode());
        submit(a);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        JsonObject dora = server.store.first("members", Store.obj("phone", "13900000009"));
        assertEquals("{\"gender\":[\"Male\"]}", dora.get("customAttr").toString());
        String member = dora.get("id").getAsString();
        assertEquals(member, AccountManager.getInstance().getAccountId(app));
        JsonObject order = server.store.get("orders", next[0].getStringExtra("intent_order_id_key"));
        assertEquals(member, order.get("memId").getAsString());
        JsonObject address = server.store.get("addresses", order.get("receiverAddressId").getAsString());
        assertEquals("Dora", address.get("name").getAsString());
        // One apple at 1290 plus a delivery fee of 800 for the first item gives 2090.
        assertEquals(1290 + 800, order.get("payPrice").getAsLong());
    }

    private String smsCode() {
        return server.store.first("smsCodes", Store.obj("phone", "13900000009")).get("code").getAsString();
    }
}
