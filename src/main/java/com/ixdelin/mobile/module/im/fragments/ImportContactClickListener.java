/*
 * Forwards taps on ContactFragment's import button to importContacts, which checks the permission
 * and loads contacts.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

class ImportContactClickListener implements View.OnClickListener {

    final ContactFragment fragment;

    ImportContactClickListener(ContactFragment contactFragment) {
        fragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.importContacts();
    }
}
