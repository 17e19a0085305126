/*
 * Runnable that calls initToolbar on TypeModuleActivity, so toolbar setup can be handed to
 * anything that runs a Runnable.
 */
package com.ixdelin.mobile.module.product.activities;

class TypeModuleRefreshTask implements Runnable {
    final TypeModuleActivity activity;

    TypeModuleRefreshTask(TypeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.initToolbar();
    }
}
