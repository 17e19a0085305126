/*
 * Opens UserCircleActivity when clicked. The activity class is looked up by name at run time, and
 * the fragment's context is used.
 */
package com.ixdelin.mobile.module.account.fragments;

import android.content.Intent;
import android.view.View;

/**
 * 我圈点击事件
 */
class CircleClickListener implements View.OnClickListener {
    final AccountFragment fragment;
    CircleClickListener(AccountFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        // A missing class or a failed start is swallowed, so the click then does nothing.
        try {
            Intent intent = new Intent(fragment.context, Class.forName("com.ixdelin.mobile.module.circle.activities.UserCircleActivity"));
            fragment.startActivity(intent);
        } catch (Exception ignore) {
        }
    }
}
