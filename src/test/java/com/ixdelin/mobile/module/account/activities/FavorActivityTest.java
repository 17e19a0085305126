/*
 * Checks the favorites screen for member 2001 after favorites are added straight into the server's
 * store. The adapter counts one item more than the member's favorites: two added give 3, and the
 * one left after a removal gives 2. Removal goes through a long-press and a confirm dialog, and a
 * tap opens the product detail by action, URI and id.
 */
package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.ixdelin.mobile.module.account.AccountTestBase;
import com.ixdelin.mobile.module.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My favorites: listed, removed, and opened on the product's detail screen.
 */
public class FavorActivityTest extends AccountTestBase {

    @Test
    public void favoritesAreListedRemovedAndOpened() throws Exception {
        signIn("2001");
        server.store.add("favors", Store.obj("memId", "2001", "favorId", "101", "favorType", 1, "remark", ""));
        server.store.add("favors", Store.obj("memId", "2001", "favorId", "102", "favorType", 1, "remark", ""));
        FavorActivity a = Robolectric.buildActivity(FavorActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.favor_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(texts(list).contains("Red apples 1kg"));

        // The long-click listener is called directly with a null view. Position 0 is a favorite
        // row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Exactly one favorite remains on the server after the confirm.
        assertEquals(1, server.store.find("favors", Store.obj("memId", "2001"), null).size());

        String left = server.store.first("favors", Store.obj("memId", "2001")).get("favorId").getAsString();
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("ixdelin.action.goto", open.getAction());
        assertEquals("yxgapp0001://module.product.detail", open.getDataString());
        // The tap passes the remaining favorite's id to the detail screen.
        assertEquals(left, open.getStringExtra("id"));
    }

    @Test
    public void aRebuiltTabStillListsItsFavorites() throws Exception {
        signIn("2001");
        server.store.add("favors", Store.obj("memId", "2001", "favorId", "101", "favorType", 1, "remark", ""));
        FavorActivity a = Robolectric.buildActivity(FavorActivity.class).setup().get();
        ListView first = (ListView) a.findViewById(R.id.favor_list);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 2);
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        // Detaching and reattaching with commitNow destroys and recreates the fragment's view at
        // once.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        ListView list = (ListView) f.getView().findViewById(R.id.favor_list);
        // Checked without waiting: the rebuilt list must have its adapter and items as soon as its
        // view exists.
        assertTrue(list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }
}
