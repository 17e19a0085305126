/*
 * An order as the order screens read it: the shop's order (product.models.Order) plus its shipment,
 * the courier code and tracking number that the detail screen's express row opens.
 */
package com.ixdelin.mobile.module.order.models;

public class Order extends com.ixdelin.mobile.module.product.models.Order {

    private String expressCompanyCode;
    private String expressNum;

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressNum() {
        return expressNum;
    }
}
