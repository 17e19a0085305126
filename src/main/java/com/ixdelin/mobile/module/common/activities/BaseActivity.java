package com.ixdelin.mobile.module.common.activities;

import android.os.Bundle;
import android.support.v7.a.ag;

/**
 * Shared parent for the module's screens; it adds no behaviour of its own.
 */
public class BaseActivity extends ag {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
