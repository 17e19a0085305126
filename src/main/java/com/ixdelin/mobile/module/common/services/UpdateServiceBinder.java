package com.ixdelin.mobile.module.common.services;

/**
 * The binder of AppUpdateServices under the name the settings screen uses.
 */
public class UpdateServiceBinder extends UpdateBinder {
    UpdateServiceBinder(AppUpdateServices service) {
        super(service);
    }
}
