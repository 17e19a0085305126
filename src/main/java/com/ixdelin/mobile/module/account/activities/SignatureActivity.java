/*
 * Lets the user edit a signature text. The field starts with the INTENT_KEY_SIGNATURE extra, and
 * the toolbar's send button and navigation click go to SignatureSendListener and
 * SignatureNavListener, each given this activity. onCreate sets the layout before init, because
 * setupToolbar and setupViews look up views in it.
 */
package com.ixdelin.mobile.module.account.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;

public class SignatureActivity extends BaseActivity {

    private String signature;
    EditText signatureInput;

    private void init() {
        setupToolbar();
        setupViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) toolbar.findViewById(R.id.title)).setText(R.string.activity_signature_title);
        toolbar.findViewById(R.id.send).setOnClickListener(new SignatureSendListener(this));
        toolbar.setNavigationOnClickListener(new SignatureNavListener(this));
    }

    private void setupViews() {
        signature = getIntent().getStringExtra("INTENT_KEY_SIGNATURE");
        signatureInput = (EditText) findViewById(R.id.signature);
        // Only a non-empty extra is copied in; a null or empty signature leaves the field as the
        // layout defines it.
        if (!TextUtils.isEmpty(signature))
            signatureInput.setText(signature);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_signature);
        init();
    }
}
