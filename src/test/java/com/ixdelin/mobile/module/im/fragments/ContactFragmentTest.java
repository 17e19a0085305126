/*
 * Covers the people tab of AddFriendActivity. It searches members by phone or nickname and imports
 * the phone book through the PhoneBook provider, with READ_CONTACTS either granted or denied. It
 * also checks empty results on both the people and group tabs. The open helper re-reads the
 * fragment references from the activity's fragment manager, which matters after recreation because
 * new fragment instances replace the old ones. Searches go through the shared search box and its
 * search action, and results are awaited because they arrive asynchronously.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixdelin.mobile.module.im.ImTestBase;
import com.ixdelin.mobile.module.im.activities.AddFriendActivity;
import com.ixdelin.mobile.module.im.activities.UserInfoActivity;
import com.ixdelin.mobile.module.im.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactFragmentTest extends ImTestBase {

    /** The phone book: two numbers, one of them Dave's, written with spaces. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returning true marks the provider as loaded successfully.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers every query with the same two rows, whatever the uri or selection. MatrixCursor
         * takes the caller's projection as its columns and addRow rejects a row of a different
         * length, so the query must request exactly two columns, which receive a name and then a
         * number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Dave", "139 0000 0004"});
            c.addRow(new Object[]{"Plumber", "170 0000 0000"});
            return c;
        }

        /**
         * The rest of the provider contract goes unused by these tests and returns nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Set by open, and point at the fragments of the current activity instance.
     */
    private AddFriendActivity activity;
    private ContactFragment people;
    private GroupSearchFragment groups;

    private void open() {
        open(Robolectric.buildActivity(AddFriendActivity.class).setup());
    }

    /**
     * Scans every attached fragment. After a recreate, the controller's new activity holds new
     * fragment instances, so the references must be refreshed this way.
     */
    private void open(org.robolectric.android.controller.ActivityController<AddFriendActivity> controller) {
        activity = controller.get();
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactFragment) people = (ContactFragment) f;
            if (f instanceof GroupSearchFragment) groups = (GroupSearchFragment) f;
        }
    }

    /**
     * One search box serves both tabs; the pager's current page decides which tab receives the
     * query.
     */
    private void search(String q) {
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText(q);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** People found by part of a phone number or of a nickname (not oneself); a hit opens the profile. */
    @Test
    public void findsPeopleByPhoneOrNickname() throws Exception {
        open();
        // The fragment "0000" matches three members by phone number.
        search("0000");
        waitFor(() -> people.members.size() == 3);
        // An upper-case fragment of a nickname narrows the result to Carol alone.
        search("CAR");
        waitFor(() -> people.members.size() == 1);
        assertEquals(CAROL, people.members.get(0).getId());
        // The index side bar shows once there are results.
        assertEquals(View.VISIBLE, people.sideBar.getVisibility());

        people.listView.performItemClick(null, 1, 1);
        // A hit opens the profile screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** With the contacts permission granted, the phone book's numbers find their members. */
    @Test
    public void findsPeopleFromThePhoneBook() throws Exception {
        // Registered before the activity starts, so every contacts query reaches PhoneBook.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook());
        open();
        people.importButton.performClick();
        // Importing without the permission first asks for READ_CONTACTS.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.READ_CONTACTS));
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Robolectric does not answer permission requests by itself, so the grant is handed to the
        // fragment directly with request code 20.
        people.onRequestPermissionsResult(20, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Dave's number, written with spaces, still finds his member, while the plumber's finds
        // none.
        waitFor(() -> people.members.size() == 1);
        assertEquals(DAVE, people.members.get(0).getId());
        // The import button hides after a successful import.
        assertEquals(View.GONE, people.importButton.getVisibility());
    }

    /** The phone book imported again after the screen was recreated (turned) still finds its members. */
    @Test
    public void findsPeopleFromThePhoneBookAfterRecreation() throws Exception {
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneBook());
        // The permission is granted up front, so the click imports at once without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        org.robolectric.android.controller.ActivityController<AddFriendActivity> controller = Robolectric.buildActivity(AddFriendActivity.class).setup();
        open(controller);
        people.importButton.performClick();
        waitFor(() -> people.members.size() == 1);
        // Recreation replaces the activity and its fragments, so the references are refreshed
        // before the second click.
        open(controller.recreate());
        people.importButton.performClick();
        waitFor(() -> people.members.size() == 1);
        assertEquals(DAVE, people.members.get(0).getId());
    }

    /** Denied contacts: a notice, and nothing is looked up. A search that finds nothing says so, for people and groups. */
    @Test
    public void deniedContactsAndEmptySearches() throws Exception {
        open();
        people.importButton.performClick();
        people.onRequestPermissionsResult(20, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets pending work run, so any toast or lookup would already have happened.
        settle();
        assertEquals(app.getString(R.string.activity_contract_list_permission_error), toast());
        assertTrue(people.members.isEmpty());
        // The button stays visible, so the import can be retried.
        assertEquals(View.VISIBLE, people.importButton.getVisibility());

        search("nobody");
        waitFor(() -> app.getString(R.string.activity_add_friend_no_data_toast).equals(toast()));
        assertTrue(people.members.isEmpty());

        // Reset so that the group search must raise its own toast rather than match the earlier
        // one.
        org.robolectric.shadows.ShadowToast.reset();
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        // Page 1 is the group tab, so this query searches groups.
        search("nothing like it");
        waitFor(() -> app.getString(R.string.activity_add_friend_no_data_toast).equals(toast()));
        assertTrue(groups.groups.isEmpty());
    }
}
