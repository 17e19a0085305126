package com.ixdelin.mobile.module.common.services;

import android.os.Binder;

/**
 * What AppUpdateServices hands to a bound client: the service itself.
 */
public class UpdateBinder extends Binder {
    private final AppUpdateServices service;

    UpdateBinder(AppUpdateServices service) {
        this.service = service;
    }

    public AppUpdateServices getService() {
        return service;
    }
}
