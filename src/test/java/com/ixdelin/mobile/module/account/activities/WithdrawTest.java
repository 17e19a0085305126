/*
 * Withdraws from member 2001's balance to a saved bank card and manages the cards, checking each
 * result in the server store. openWithSavedCard waits for the screen's data, picks the one saved
 * card through MyCardActivity and hands its result back. Amounts are typed with two decimals and
 * stored in hundredths: 20 is stored as 2000, so a balance of 5000 falls to 3000. Refusals come
 * from checks on the screen against the balance and the day's quota, and the server keeps the
 * balance rule as well.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawing to a saved bank card, and managing the cards (add, delete).
 */
public class WithdrawTest extends AccountTestBase {

    private FetchMoneyActivity openWithSavedCard() throws Exception {
        signIn("2001");
        FetchMoneyActivity a = Robolectric.buildActivity(FetchMoneyActivity.class).setup().get();
        // Both bankNames and a positive monthlyLimit are awaited, so loading is done before a card
        // is chosen.
        waitFor(() -> a.bankNames != null && a.monthlyLimit > 0);
        a.findViewById(R.id.fetch_money_select_card).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, pick).setup().get();
        ListView list = (ListView) cards.findViewById(R.id.my_card_list);
        // The list must hold exactly one seeded card, and row 0 is picked.
        waitFor(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        shadowOf(a).receiveResult(pick, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // Only the last four digits show: 6222000011112222 becomes twelve stars followed by 2222.
        assertEquals("************2222", a.cardInput.getText().toString());
        return a;
    }

    @Test
    public void aWithdrawalToASavedCardTakesItFromTheBalance() throws Exception {
        FetchMoneyActivity a = openWithSavedCard();
        a.amountInput.setText("20");
        a.findViewById(R.id.fetch_money_confirm).performClick();
        waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.activity_fetch_money_post_success), ShadowToast.getTextOfLatestToast());
        assertEquals(3000, server.store.get("members", "2001").get("balance").getAsInt());
        // Budget records of useType 02 for the member, sorted by descending createdAt, so the
        // first is the withdrawal just made.
        JsonObject w = server.store.find("budget", Store.obj("memberId", "2001", "useType", "02"), "-createdAt").get(0);
        assertEquals(2000, w.get("useBalance").getAsInt());
        assertEquals("6222000011112222", w.get("applyCardNum").getAsString());
    }

    @Test
    public void aWithdrawalIsSentToTheCent() throws Exception {
        FetchMoneyActivity a = openWithSavedCard();
        a.amountInput.setText("1.13");
        a.findViewById(R.id.fetch_money_confirm).performClick();
        waitFor(a::isFinishing);
        JsonObject w = server.store.find("budget", Store.obj("memberId", "2001", "useType", "02"), "-createdAt").get(0);
        // 1.13 must be stored as exactly 113 hundredths, with nothing lost to rounding.
        assertEquals(113, w.get("useBalance").getAsInt());
    }

    @Test
    public void anAmountAboveTheAvailableBalanceIsRefused() throws Exception {
        FetchMoneyActivity a = openWithSavedCard();
        a.amountInput.setText("60");
        a.findViewById(R.id.fetch_money_confirm).performClick();
        assertEquals(a.getString(R.string.maccount_fetch_money_more_than_all), ShadowToast.getTextOfLatestToast());
        // Still only one such record exists, so the refused amount never reached the server.
        assertEquals(1, server.store.find("budget", Store.obj("memberId", "2001", "useType", "02"), null).size());
        // the backend keeps the same rule for any client
        a.balance = 100000;
        // A raised local balance lets 60 through the check on the screen; the server refuses it,
        // and the stored balance stays at 5000.
        a.findViewById(R.id.fetch_money_confirm).performClick();
        waitFor(() -> a.getString(R.string.activity_fetch_money_post_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, server.store.get("members", "2001").get("balance").getAsInt());
    }

    @Test
    public void anAmountAboveWhatIsLeftOfTheDayIsRefused() throws Exception {
        // Lowering dayHighMoney in quota record 501 to 1500 makes a withdrawal of 20 more than the
        // day allows.
        server.store.update("withdrawQuota", "501", Store.obj("dayHighMoney", 1500));
        FetchMoneyActivity a = openWithSavedCard();
        a.amountInput.setText("20");
        a.findViewById(R.id.fetch_money_confirm).performClick();
        assertEquals(a.getString(R.string.maccount_fetch_money_more_than_one_day), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardsAreAddedAndDeleted() throws Exception {
        signIn("2001");
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        ListView list = (ListView) cards.findViewById(R.id.my_card_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        cards.findViewById(R.id.add).performClick();
        Intent add = shadowOf(cards).getNextStartedActivity();
        AddCardActivity a = Robolectric.buildActivity(AddCardActivity.class, add).setup().get();
        waitFor(() -> a.bankNames != null);
        // Bank choice opens a list dialog in which item 2 is Merchants Bank, as the stored card
        // record confirms.
        a.bankView.performClick();
        AlertDialog banks = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(banks.getListView()).performItemClick(2);
        a.nameInput.setText("Alice");
        a.numberInput.setText("6222000033334444");
        a.findViewById(R.id.add_card_confirm).performClick();
        waitFor(a::isFinishing);
        // Handing the add result back reloads the list, which now holds two cards.
        shadowOf(cards).receiveResult(add, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Merchants Bank", server.store.first("memberBanks", Store.obj("bankcard", "6222000033334444")).get("bankName").getAsString());

        // A long press on row 0 asks for confirmation; confirming deletes the card saved first,
        // 6222000011112222, and one card is left.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertNull(server.store.first("memberBanks", Store.obj("bankcard", "6222000011112222")));
    }
}
