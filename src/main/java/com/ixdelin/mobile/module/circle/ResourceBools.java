/*
 * Holds two int constants whose values skip 2131099649.
 */
package com.ixdelin.mobile.module.circle;

public final class ResourceBools {
    /**
     * Separate from ResourceIds.custom, which holds 2131624017; the shared name does not share a
     * value.
     */
    public static final int custom = 2131099648;
    public static final int province = 2131099650;
}
