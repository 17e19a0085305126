/*
 * Common base for the product activities. Its creation adds nothing beyond AppCompatActivity's
 * own.
 */
package com.ixdelin.mobile.module.product.activities;

import android.os.Bundle;

public class ProductBaseActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
