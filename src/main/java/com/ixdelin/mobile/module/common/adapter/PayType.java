/*
 * One row of the payment list: icon and text resource ids, selected flag and type code.
 */
package com.ixdelin.mobile.module.common.adapter;

class PayType {
    int icon;
    int text;
    boolean selected;

    int type;

    final PayTypeAdapter owner;

    PayType(PayTypeAdapter owner) {
        this.owner = owner;
    }
}
