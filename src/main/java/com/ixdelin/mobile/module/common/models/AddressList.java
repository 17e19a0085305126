package com.ixdelin.mobile.module.common.models;

/**
 * The member's addresses: {count, results}.
 */
public class AddressList extends MaxResponse<Address> {
}
