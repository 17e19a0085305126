/*
 * Holds the paid and valid flags returned by the app-status call.
 */
package com.ixdelin.mobile.appmaker.models;

public class AppStatus {

    private boolean isPaid;
    private boolean isValid;

    public boolean isPaid() {
        return isPaid;
    }

    public boolean isValid() {
        return isValid;
    }

}
