/*
 * Shows carrier tracking in a web view instead of a native list. onCreate reads the carrier type
 * and tracking id from the intent. It then sets up the toolbar and web view, builds a tracking
 * page address from both values, shows that address in a toast and loads it.
 */
package com.ixdelin.mobile.module.order.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.order.IdResources;
import com.ixdelin.mobile.module.order.R;
import com.ixdelin.mobile.module.order.OrderStringResources;
import com.ixdelin.mobile.module.order.widgets.ProgressWebView;

public class ExpressWebActivity extends BaseOrderActivity {

    private Toolbar toolbar;
    private String type;
    private String postId;
    private ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morder_activity_express_webview);
        type = this.getIntent().getStringExtra("type");
        postId = this.getIntent().getStringExtra("id");
        setupViews();
        // type fills the type parameter and postId fills the postid parameter; a missing extra
        // becomes the text null in the address.
        // -Dixdelin.server (the setting ServerConfig reads) points the page at that server's tracking page.
        String server = System.getProperty("ixdelin.server");
        String url = (server == null ? "http://m.kuaidi100.com" : server + "/kuaidi100") + "/index_all.html?type=" + type + "&postid=" + postId;
        ToastUtils.show("ExpressWebActivity " + url);
        webView.loadUrl(url);
    }

    private void setupViews() {
        toolbar = (Toolbar) findViewById(IdResources.toolbar);
        toolbar.setTitle(getString(OrderStringResources.activity_express_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ExpressWebCloseListener(this));

        webView = (ProgressWebView) findViewById(IdResources.express_webview);
        // Script is enabled before any page loads because setupViews runs before loadUrl.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ExpressWebViewClient(this));
    }

}
