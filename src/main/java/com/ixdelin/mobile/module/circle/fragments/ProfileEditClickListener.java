/*
 * On click, shows the fragment's upload dialog, but only when the displayed user's id equals the
 * signed-in userId.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.view.View;

class ProfileEditClickListener implements View.OnClickListener {
    final UserHomeFragment fragment;

    ProfileEditClickListener(UserHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.user.getId().equals(fragment.userId)) {
            fragment.showUploadDialog();
        }
    }
}
