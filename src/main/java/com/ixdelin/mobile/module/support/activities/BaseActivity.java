package com.ixdelin.mobile.module.support.activities;

import android.os.Bundle;
import android.support.v7.a.ag;

/**
 * Shared base for the support activities; adds nothing beyond ag.
 */
public class BaseActivity extends ag {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
