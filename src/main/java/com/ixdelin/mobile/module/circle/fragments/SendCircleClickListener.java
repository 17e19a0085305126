package com.ixdelin.mobile.module.circle.fragments;

import android.content.Intent;
import android.view.View;

import com.ixdelin.mobile.module.circle.activities.SendCircleActivity;

/**
 * Opens the post editor with request code 10; CircleFragment reloads its tabs when the result asks
 * for it.
 */
class SendCircleClickListener implements View.OnClickListener {
    final CircleFragment fragment;

    SendCircleClickListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.context, SendCircleActivity.class), 10);
    }
}
