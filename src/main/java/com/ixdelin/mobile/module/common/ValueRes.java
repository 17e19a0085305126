/*
 * Two blank-final int constants set in the static block, so callers never inline either value.
 */
package com.ixdelin.mobile.module.common;

public final class ValueRes {
    public static final int custom;
    public static final int province;

    static {
        custom = 2131099648;
        province = 2131099650;
    }
}
