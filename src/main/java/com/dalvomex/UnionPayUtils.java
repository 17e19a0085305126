package com.dalvomex;

/**
 * Holds the callback of the UnionPay payment in progress until MLUnionPaymentActivity reports.
 */
final class UnionPayUtils {

    static PayCallback callback;

    private UnionPayUtils() {
    }
}
