/*
 * Shows the members matched from the device contact numbers. It reaches ContactFragment through
 * the loader callbacks' fragment field and fills it the same way PersonListCallback does.
 */
package com.ixdelin.mobile.module.im.fragments;

import android.view.View;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.im.api.ApiCallback;
import com.ixdelin.mobile.module.im.adapter.ContactListAdapter;
import com.ixdelin.mobile.module.im.models.Member;

class PersonSearchCallback implements ApiCallback<MaxResponse<Member>> {

    final ContactLoaderCallbacks loaderCallbacks;

    PersonSearchCallback(ContactLoaderCallbacks loaderCallbacks) {
        this.loaderCallbacks = loaderCallbacks;
    }

    @Override
    public void onSuccess(MaxResponse<Member> response) {
        // Unlike the typed search, the import button is hidden whatever the result count.
        loaderCallbacks.fragment.importButton.setVisibility(View.GONE);
        if (response.getResults().size() == 0) {
            loaderCallbacks.fragment.sideBar.setVisibility(View.GONE);
        } else {
            loaderCallbacks.fragment.sideBar.setVisibility(View.VISIBLE);
        }
        // members was already cleared in onContactsLoaded; clearing it again keeps this step
        // correct on its own.
        loaderCallbacks.fragment.members.clear();
        loaderCallbacks.fragment.members.addAll(response.getResults());
        loaderCallbacks.fragment.adapter = new ContactListAdapter(loaderCallbacks.fragment.context, loaderCallbacks.fragment.members);
        loaderCallbacks.fragment.listView.setAdapter(loaderCallbacks.fragment.adapter);
        loaderCallbacks.fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable e) {
        // On failure only the progress bar and side bar are hidden.
        loaderCallbacks.fragment.progressBar.setVisibility(View.GONE);
        loaderCallbacks.fragment.sideBar.setVisibility(View.GONE);
    }

}
