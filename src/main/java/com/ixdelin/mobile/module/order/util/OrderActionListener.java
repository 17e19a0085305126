/*
 * Lets the order adapter report an action chosen on one row.
 */
package com.ixdelin.mobile.module.order.util;

public interface OrderActionListener {

    /** @param action 0 delete, 1 pay, 2 cancel, 3 comment, 4 buyAgain */
    void onOrderAction(int position, int action);

}
