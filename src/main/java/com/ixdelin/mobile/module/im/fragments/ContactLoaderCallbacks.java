/*
 * Loads every phone number from the device contacts through a CursorLoader, strips the spaces and
 * asks ImRepository which members own those numbers. PersonSearchCallback then writes the result
 * back into the owning ContactFragment.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;

import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.im.api.ImRepository;

import java.util.ArrayList;

class ContactLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    final ContactFragment fragment;

    ContactLoaderCallbacks(ContactFragment contactFragment) {
        this.fragment = contactFragment;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        onContactsLoaded(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Only the display name and number columns are read.
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        // With no selection the query returns every phone row, sorted by display name ascending,
        // so a contact with two numbers adds two entries.
        return new CursorLoader(fragment.context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
    }

    public void onContactsLoaded(Loader<Cursor> loader, Cursor cursor) {
        // The previous members are discarded before the lookup starts.
        fragment.members.clear();
        int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        ArrayList<String> phones = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Spaces are removed so that stored numbers match, e.g. "138 0000 1111" becomes
            // "13800001111".
            phones.add(cursor.getString(columnIndex).replaceAll(" ", ""));
        }
        // Rewinds the cursor to before the first row, so a later pass over the same cursor starts
        // from the top.
        cursor.moveToPosition(-1);

        fragment.progressBar.setVisibility(View.VISIBLE);
        String userId = AccountManager.getInstance().getAccountId(fragment.context);
        ImRepository.getInstance().queryMembersByPhones(userId, phones, 0, Integer.MAX_VALUE, new PersonSearchCallback(this));
    }

}
