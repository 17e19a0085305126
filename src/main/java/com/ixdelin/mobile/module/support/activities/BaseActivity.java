package com.ixdelin.mobile.module.support.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shared base for the support activities; adds nothing beyond AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
