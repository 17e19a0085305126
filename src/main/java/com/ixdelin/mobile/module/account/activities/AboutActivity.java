package com.ixdelin.mobile.module.account.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.activities.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AboutActivity extends BaseActivity {

    private ImageView logoView;

    /**
     * Package-private, unlike the private fields, so other classes in this package can read and
     * assign these values and views.
     */
    String slogan;
    String serviceUrl;
    String disclaimerUrl;
    String companyName;

    TextView sloganView;
    TextView serviceView;
    TextView disclaimerView;
    private TextView versionView;
    TextView companyView;

    private SimpleDateFormat yearFormat;

    final void openWebPage(String url, String title) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("intent_key_url", url);
        intent.putExtra("intent_key_title", title);
        startActivity(intent);
    }

    private void initViews() {

        initToolbar();
        initAppInfo();

        loadAppConfig();
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_about_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AboutFinishListener(this));
    }

    private void initAppInfo() {
        logoView = findViewById(R.id.about_app_logo);
        // The icon is found by name at runtime, so the logo follows whichever ic_launcher mipmap
        // the built app contains.
        int iconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());
        com.squareup.picasso.Picasso.with(this).load(iconId).into(logoView);

        sloganView = findViewById(R.id.about_app_slogan);

        versionView = findViewById(R.id.about_app_version);
        // If the package lookup fails, the exception is swallowed and the version view keeps its
        // layout text; otherwise a versionName of 1.2 shows as v1.2.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionView.setText("v" + pInfo.versionName);
        } catch (Exception ignored) {
        }

        serviceView = findViewById(R.id.about_app_service);
        serviceView.setOnClickListener(new AboutServiceClickListener(this));


        disclaimerView = findViewById(R.id.about_app_disclaimer);
        disclaimerView.setOnClickListener(new AboutDisclaimerClickListener(this));

        companyView = findViewById(R.id.about_app_company);

        // The four-digit current year and a fixed name fill the activity_about_company string as
        // its first and second format arguments.
        yearFormat = new SimpleDateFormat("yyyy");
        companyView.setText(String.format(getString(R.string.activity_about_company),
                yearFormat.format(new Date(System.currentTimeMillis())), "acmesoft"));
    }

    private void loadAppConfig() {
        // The app_id string resource identifies this app to the repository, and the result goes to
        // an AppInfoCallback that holds this activity.
        AccountRepository.getInstance().getAppInfo(getString(R.string.app_id), new AppInfoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_about);

        initViews();
    }

}
