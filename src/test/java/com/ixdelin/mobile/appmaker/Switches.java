package com.ixdelin.mobile.appmaker;

import android.content.res.Resources;

import com.ixdelin.mobile.appmaker.api.AccountClient;
import com.ixdelin.mobile.module.common.api.CommonApiManager;

/**
 * The app's resources with one integer (a module switch or setting) changed, for the branches of
 * other configurations; and a fresh start of the API clients.
 */
public class Switches {

    /**
     * Drops the API clients that an earlier test's application made (a process has one
     * application; a test run has one a test), so that the next use is built on this one's.
     */
    public static void forgetClients() {
        for (Class<?> c : new Class<?>[]{AccountClient.class, CommonApiManager.class}) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Resources with(Resources base, final int id, final int value) {
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getInteger(int which) {
                return which == id ? value : super.getInteger(which);
            }
        };
    }
}
