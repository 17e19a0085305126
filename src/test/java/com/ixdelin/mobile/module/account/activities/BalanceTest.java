/*
 * Exercises the balance screens as member 2001, whose seeded balance is 5000 in cents and is shown
 * as 50.00 yuan. Top-ups go through FillMoneyActivity, which records a charge on the server in
 * cents. Because that charge stays unpaid, the screen ends with the pay-failure toast and the
 * balance is unchanged. The records list and its detail screen read the member's budget entries,
 * including a withdrawal's audit trail.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvomex.utils.MLUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My balance, a top-up (left unpaid by the pay channel's stand-in), and the
 * balance records with a withdrawal's progress.
 */
public class BalanceTest extends AccountTestBase {

    @Test
    public void theBalanceScreenShowsBalanceAndCards() throws Exception {
        signIn("2001");
        MyBalanceActivity a = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // The card count arrives asynchronously, so seeing it as 1 shows the screen has loaded
        // before the balance text is checked.
        waitFor(() -> "1".equals(((TextView) a.findViewById(R.id.my_balance_card_no)).getText().toString()));
        assertEquals("50.00 yuan", ((TextView) a.findViewById(R.id.my_balance)).getText().toString());
        a.findViewById(R.id.my_balance_out_btn).performClick();
        assertEquals(FetchMoneyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTopUpIsChargedAndLeftUnpaid() throws Exception {
        signIn("2001");
        FillMoneyActivity a = Robolectric.buildActivity(FillMoneyActivity.class).setup().get();
        a.findViewById(R.id.fill_money_confirm).performClick();
        // Confirming with no amount entered is refused with a toast.
        assertEquals(a.getString(R.string.activity_fill_money_confirm_error), ShadowToast.getTextOfLatestToast());

        a.amountEdit.setText("12.5");
        // Row 0 of the pay list selects the first pay channel.
        shadowOf((ListView) a.findViewById(R.id.pay_list_view)).performItemClick(0);
        a.findViewById(R.id.fill_money_confirm).performClick();
        waitFor(a::isFinishing);
        // 12.5 yuan is stored as 1250 cents. The charge stays unpaid, so the member's 5000 is
        // untouched.
        JsonObject charge = server.store.first("charges", Store.obj("totalFee", 1250));
        assertFalse(charge.get("paid").getAsBoolean());
        assertEquals(a.getString(R.string.maccount_activity_pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(5000, server.store.get("members", "2001").get("balance").getAsInt());
    }

    @Test
    public void aTopUpIsChargedToTheCent() throws Exception {
        signIn("2001");
        FillMoneyActivity a = Robolectric.buildActivity(FillMoneyActivity.class).setup().get();
        // In double arithmetic 19.99 times 100 is 1998.9999999999998, so a truncating conversion
        // would store 1998; the test requires 1999.
        a.amountEdit.setText("19.99");
        shadowOf((ListView) a.findViewById(R.id.pay_list_view)).performItemClick(0);
        a.findViewById(R.id.fill_money_confirm).performClick();
        waitFor(a::isFinishing);
        assertNotNull(server.store.first("charges", Store.obj("totalFee", 1999)));
    }

    @Test
    public void aUnionPayTopUpAsksForThePhoneStateAgainAfterADenial() throws Exception {
        signIn("2001");
        // Reporting that a rationale should be shown imitates an earlier denial of the phone-state
        // permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE, true);
        FillMoneyActivity a = Robolectric.buildActivity(FillMoneyActivity.class).setup().get();
        a.amountEdit.setText("12.5");
        // Row 2 is the UnionPay channel; confirming with it must request READ_PHONE_STATE again.
        shadowOf((ListView) a.findViewById(R.id.pay_list_view)).performItemClick(2);
        a.findViewById(R.id.fill_money_confirm).performClick();
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void recordsListAndAWithdrawalsProgress() throws Exception {
        signIn("2001");
        BalanceInOutListActivity list = Robolectric.buildActivity(BalanceInOutListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.balance_details_list);
        // Three records are expected, and their rows show withdrawal and top-up amounts with their
        // signs.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("Withdrawal", "-10.00", "Top-up", "+60.00")));
        // Row 0 is the withdrawal. Its detail shows the amount, its record number, 50.00 and the
        // approved state.
        shadowOf(rows).performItemClick(0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        BalanceInOutDetailActivity d = Robolectric.buildActivity(BalanceInOutDetailActivity.class, detail).setup().get();
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "Withdrawal amount", "10.00", "W1700000000512", "50.00", "Approved")));
        shadowOf(rows).performItemClick(1);
        // Row 1 is the top-up, and its detail names its record number and pay channel.
        BalanceInOutDetailActivity topUp = Robolectric.buildActivity(BalanceInOutDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(texts(topUp.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("R1700000000511", "WeChat Pay")));
    }

    @Test
    public void aSettledWithdrawalShowsTheAuditsOwnTime() throws Exception {
        signIn("2001");
        // Record 512 is the withdrawal. An extra audit entry of type 4, with a later time, is
        // appended and written back.
        JsonArray audit = server.store.get("budget", "512").getAsJsonArray("amaMemberAuditCash");
        audit.add(Store.obj("type", 4, "createdAt", "2023-11-16T10:00:00.000Z"));
        server.store.update("budget", "512", Store.obj("amaMemberAuditCash", audit));
        BalanceInOutListActivity list = Robolectric.buildActivity(BalanceInOutListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.balance_details_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        shadowOf(rows).performItemClick(0);
        BalanceInOutDetailActivity d = Robolectric.buildActivity(BalanceInOutDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The expected text uses the same pattern and the JVM's default zone but an earlier
        // instant than the appended one. So the appended entry's time must not be the one shown.
        String audited = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(MLUtils.stringToDate("2023-11-15T10:00:00.000Z"));
        assertEquals(audited, ((TextView) d.findViewById(R.id.balance_detail_balance_out_time2)).getText().toString());
    }
}
