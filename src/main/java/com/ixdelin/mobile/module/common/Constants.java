/*
 * Empty holder class; it declares no constants, only a constructor.
 */
package com.ixdelin.mobile.module.common;

public final class Constants {
    public Constants() {
    }
}
