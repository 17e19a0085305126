/*
 * AppCompatActivity subclass that adds no behavior: its onCreate only calls the superclass.
 */
package com.ixdelin.mobile.module.im.activities;

import android.os.Bundle;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
