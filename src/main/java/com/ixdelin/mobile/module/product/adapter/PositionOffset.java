package com.ixdelin.mobile.module.product.adapter;

/**
 * Plain mutable pair of a position index and a float offset.
 */
public class PositionOffset {
    public int position;
    public float offset;
}
