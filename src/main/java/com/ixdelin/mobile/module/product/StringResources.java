/*
 * Holds one blank final id, mcommon_share, assigned when the class initializes.
 */
package com.ixdelin.mobile.module.product;

public final class  StringResources {

    public static final int mcommon_share;

    static {
        mcommon_share = 0x7f0f0001;
    }
}
