/*
 * Holds int identifiers for named array entries; one of them, cms_order_array, is assigned at
 * class initialization rather than inline.
 */
package com.ixdelin.mobile.module.circle;

public final class ArrayResources {

    public final static int activity_main_tab_cms_array = 0x7f0d0000;


    public final static int baseinfo = 0x7f0d0001;


    public final static int cms_layout_array = 0x7f0d0002;


    public final static int cms_module_array = 0x7f0d0003;


    /**
     * Assigned in the static block, so it cannot serve as a switch case label.
     */
    public final static int cms_order_array;


    public final static int cms_show_categories_array = 0x7f0d0005;

    static {
        cms_order_array = 0x7f0d0004;
    }

}
