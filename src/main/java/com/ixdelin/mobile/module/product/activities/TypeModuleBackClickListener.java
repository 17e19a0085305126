/*
 * Back button listener for TypeModuleActivity that finishes the activity when clicked.
 */
package com.ixdelin.mobile.module.product.activities;

import android.view.View;

class TypeModuleBackClickListener implements View.OnClickListener {
    final TypeModuleActivity activity;

    TypeModuleBackClickListener(TypeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
