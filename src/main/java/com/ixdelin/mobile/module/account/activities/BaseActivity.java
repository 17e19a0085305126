/*
 * Common AppCompatActivity parent for the account screens; its onCreate only delegates to the
 * superclass.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;

public class BaseActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
