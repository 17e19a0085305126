/*
 * Common base for the order screens; its onCreate only calls the superclass.
 */
package com.ixdelin.mobile.module.order.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
