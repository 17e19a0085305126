/*
 * Checks the points screens for member 2001, who starts with 120 points and a balance of 5000
 * cents. The daily sign-in adds 10 points once, and the server keeps one sign record. The history
 * lists the member's point records. Exchanging turns 100 points into one yuan, so 120 points allow
 * up to 1.20 yuan.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.util.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points with the daily sign-in and the rules, the points history, and exchanging points
 * for balance.
 */
public class PointsTest extends AccountTestBase {

    /**
     * The server's integral field holds the member's point total.
     */
    private long points() {
        return server.store.get("members", "2001").get("integral").getAsLong();
    }

    @Test
    public void signingInAddsTheDaysPointsOnceADay() throws Exception {
        signIn("2001");
        MyPointsActivity a = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        assertEquals("120 points", a.currentPointsView.getText().toString());
        // unitText is filled by an asynchronous fetch, and the rules page receives it as its
        // content.
        waitFor(() -> a.unitText != null);
        a.describeView.performClick();
        assertEquals(a.unitText, shadowOf(a).getNextStartedActivity().getStringExtra("intent_key_content"));

        a.signButton.performClick();
        // The button is disabled once the server accepts the sign-in, and 120 becomes 130.
        waitFor(() -> !a.signButton.isEnabled());
        assertEquals("130 points", a.currentPointsView.getText().toString());
        assertEquals(130, points());

        // already signed today: the next visit says so, and the backend refuses a second sign-in
        MyPointsActivity again = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        waitFor(() -> !again.signButton.isEnabled());
        assertEquals(again.getString(R.string.activity_my_points_signed), again.signButton.getText().toString());
        // performClick runs the listener even on a disabled view, so clearing the label and
        // clicking forces a second sign-in. The wait then sees the label set back to the signed
        // text.
        again.signButton.setText("");
        again.signButton.performClick();
        waitFor(() -> again.getString(R.string.activity_my_points_signed).equals(again.signButton.getText().toString()));
        // There is still one sign record and 130 points, so the second attempt was refused.
        assertEquals(1, server.store.find("signs", null, null).size());
        assertEquals(130, points());
    }

    @Test
    public void theHistoryListsThePointRecords() throws Exception {
        signIn("2001");
        PointsDetailActivity a = Robolectric.buildActivity(PointsDetailActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.points_details_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("Review", "+20", "Registration bonus", "+100")));
    }

    @Test
    public void pointsAreExchangedForBalanceUpToWhatTheyAreWorth() throws Exception {
        signIn("2001");
        ExchangePointsActivity a = Robolectric.buildActivity(ExchangePointsActivity.class).setup().get();
        waitFor(() -> a.points == 120);
        // 100 points make one yuan, so 120 points allow 1.20.
        assertEquals("You can exchange up to 1.20 yuan", a.exchangeInfoText.getText().toString());
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus()); // what Android's getCurrentFocus answers
        a.amountInput.setText("5");
        a.findViewById(R.id.exchange_btn).performClick();
        // 5 yuan would need 500 points, more than the 120 held, so the exchange is refused with a
        // toast and the points stay unchanged.
        assertEquals(a.getString(R.string.activity_exchange_points_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(120, points());

        a.amountInput.setText("1");
        a.findViewById(R.id.exchange_btn).performClick();
        waitFor(() -> a.successArea.getVisibility() == android.view.View.VISIBLE);
        // 1 yuan costs 100 points: 120 becomes 20, and the balance of 5000 becomes 5100 cents.
        assertEquals(20, points());
        assertEquals(5100, server.store.get("members", "2001").get("balance").getAsInt());
        // The locally stored account is updated as well.
        assertEquals(20, ((Number) AccountManager.getInstance().getAccountRaw(app, "integral")).intValue());
        assertFalse(((TextView) a.findViewById(R.id.title)).getText().toString().isEmpty());
    }
}
