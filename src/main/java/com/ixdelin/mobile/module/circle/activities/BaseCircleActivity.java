/*
 * Common AppCompat base for the circle screens; its onCreate only defers to the superclass.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.os.Bundle;

/**
 * 圈子相关Activity的基类
 */
public class BaseCircleActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
