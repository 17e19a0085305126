package com.ixdelin.mobile.module.common.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvomex.MLUnionPaymentActivity;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.common.CommonResourceIds;
import com.ixdelin.mobile.module.common.IdRes;
import com.unionpay.StandInPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a bill from the pay screen. The stand-in channels leave every bill unpaid, and
 * the screen says so.
 */
public class PayActivityTest extends StandInTest {

    private PayActivity open(String bill) {
        signIn("2001");
        // The price is in hundredths of a yuan: 1250 is shown as "To pay: ¥12.5" and sent as
        // totalFee 1250.
        return Robolectric.buildActivity(PayActivity.class, new Intent()
                .putExtra("order_id", bill).putExtra("order_price", 1250L).putExtra("order_subject", "Red apples"))
                .setup().get();
    }

    private void choose(PayActivity a, int row) {
        ListView channels = (ListView) a.findViewById(IdRes.pay_list_view);
        // Selecting a row only chooses the channel; nothing is charged until confirm is pressed.
        shadowOf(channels).performItemClick(row);
        a.findViewById(IdRes.confirm).performClick();
    }

    @Test
    public void alipayChargesTheBillAndShowsItUnpaid() throws Exception {
        PayActivity a = open("B-ALI-1");
        assertEquals(3, ((ListView) a.findViewById(IdRes.pay_list_view)).getAdapter().getCount());
        assertEquals("To pay: ¥12.5", ((TextView) a.findViewById(IdRes.pay_money)).getText().toString());
        choose(a, 0);
        waitFor(a::isFinishing);
        JsonObject charge = server.store.first("charges", Store.obj("billNum", "B-ALI-1"));
        assertEquals(1250, charge.get("totalFee").getAsInt());
        assertFalse(charge.get("paid").getAsBoolean());
        assertEquals(a.getString(CommonResourceIds.activity_pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void wechatWithoutTheWechatAppIsRefusedBeforeAnyCharge() throws Exception {
        PayActivity a = open("B-WX-1");
        choose(a, 1);
        assertEquals(a.getString(CommonResourceIds.activity_pay_no_wx_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // With no charge in the store, the missing-app check is shown to run before any request.
        assertNull(server.store.first("charges", Store.obj("billNum", "B-WX-1")));
    }

    @Test
    public void unionPayAsksForThePhoneStateThenTheUnionPayScreenLeavesTheBillUnpaid() throws Exception {
        PayActivity a = open("B-UP-1");
        choose(a, 2);
        // Phone state is requested before any charge exists.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(server.store.first("charges", Store.obj("billNum", "B-UP-1")));

        // The permission is granted in the shadow app first, so a recheck inside the callback
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The callback is fed request code 10 with grant result 0, which is
        // PackageManager.PERMISSION_GRANTED.
        a.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        final Intent[] started = new Intent[1];
        // (the permission request was started first)
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null && started[0].getComponent() != null);
        assertEquals(MLUnionPaymentActivity.class.getName(), started[0].getComponent().getClassName());
        JsonObject charge = server.store.first("charges", Store.obj("billNum", "B-UP-1"));
        assertEquals(charge.get("tn").getAsString(), started[0].getStringExtra(MLUnionPaymentActivity.EXTRA_TN));

        // the UnionPay stand-in answers "cancel"
        MLUnionPaymentActivity union = Robolectric.buildActivity(MLUnionPaymentActivity.class, started[0]).setup().get();
        Intent upPay = shadowOf(union).getNextStartedActivity();
        Activity standIn = Robolectric.buildActivity(StandInPayActivity.class, upPay).setup().get();
        shadowOf(union).receiveResult(upPay, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        waitFor(a::isFinishing);
        assertEquals(a.getString(CommonResourceIds.activity_pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void theUnionPayScreenStartsThePaymentOnceWhenTurned() {
        ActivityController<MLUnionPaymentActivity> union = Robolectric.buildActivity(MLUnionPaymentActivity.class, new Intent()
                .putExtra(MLUnionPaymentActivity.EXTRA_TN, "000000000000000000042").putExtra(MLUnionPaymentActivity.EXTRA_ID, "c1")).setup();
        assertNotNull(shadowOf(union.get()).getNextStartedActivity());
        // The recreated instance must not start another payment, so the payment starts only on the
        // first creation.
        union.recreate();
        assertNull(shadowOf(union.get()).getNextStartedActivity());
    }
}
