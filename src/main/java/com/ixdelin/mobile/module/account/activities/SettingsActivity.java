/*
 * Shows the account settings screen, with rows for account security, about, the app-store page, a
 * support module, an update check and logout. Each row click goes through onClick, which switches
 * on the view id. The version row disables itself and asks CommonApiManager for update data
 * through UpdateCheckCallback. showUpdateDialog builds a non-cancelable dialog from updateBean.
 * checkStoragePermission either starts and binds AppUpdateServices or asks for write-storage
 * permission with request code 50, and onRequestPermissionsResult finishes that flow. packageInfo
 * is filled in setupViews and read later by openMarket.
 */
package com.ixdelin.mobile.module.account.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvomex.MLInstallation;
import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.common.api.CommonApiManager;
import com.ixdelin.mobile.module.common.models.AppUpdateBean;
import com.ixdelin.mobile.module.common.services.AppUpdateServices;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.LoginNavigator;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.List;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    RelativeLayout versionArea;
    private boolean showCopyRight;
    /**
     * Read by showUpdateDialog, which shows nothing while it is null.
     */
    AppUpdateBean updateBean;
    /**
     * Set in setupViews; openMarket builds the store URI from its packageName.
     */
    private PackageInfo packageInfo;

    private void init() {
        setupToolbar();
        setupViews();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_setting_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(
                new SettingsNavClickListener(this));
    }

    private void setupViews() {
        showCopyRight = getIntent().getBooleanExtra("intent_key_show_copy_right", true);
        if (!showCopyRight)
            findViewById(R.id.setting_copyright).setVisibility(View.GONE);
        findViewById(R.id.setting_secure).setOnClickListener(this);
        findViewById(R.id.setting_comment).setOnClickListener(this);
        findViewById(R.id.setting_about).setOnClickListener(this);
        // The support row is shown and gets a click listener only when the integer resource is
        // below 1000. Otherwise it is hidden with no listener, so onClick never receives its id.
        if (getResources().getInteger(R.integer.support) < 1000) {
            findViewById(R.id.setting_support).setVisibility(View.VISIBLE);
            findViewById(R.id.setting_support).setOnClickListener(this);
        } else {
            findViewById(R.id.setting_support).setVisibility(View.GONE);
        }
        findViewById(R.id.setting_logout).setOnClickListener(this);

        versionArea = (RelativeLayout) findViewById(R.id.setting_version_area);
        versionArea.setOnClickListener(this);
        // Shows versionName followed by versionCode in brackets, so name "2.1" with code 15 reads
        // "2.1(15)". If the lookup throws, the exception is dropped and the version text keeps its
        // layout value.
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionCode = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
            ((TextView) findViewById(R.id.setting_version)).setText(versionCode);
        } catch (Exception e) {
        }
    }

    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageInfo.packageName));

        PackageManager packageManager = getPackageManager();
        // Asks the package manager whether any activity handles the market URI, so startActivity
        // runs only when one exists; with no handler the user gets a toast.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(
                intent, 0);
        boolean resolved = resolveInfos.size() > 0;
        if (resolved) {
            startActivity(intent);
        } else {
            ToastUtils.showToast(SettingsActivity.this, R.string.activity_setting_market);
        }
    }

    private void checkAppUpdate() {
        // The row is disabled before the request goes out, so further taps cannot start another
        // check while this one is in flight.
        versionArea.setEnabled(false);
        CommonApiManager.getInstance().fetchAppUpdate("1", new UpdateCheckCallback(this));
    }

    final void showUpdateDialog() {
        if (updateBean != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.app_update_title).setPositiveButton(R.string.app_update_download, new UpdateConfirmListener(this));

            // The message is the version label, then updateBean.version, then the alert text,
            // joined in that order.
            StringBuilder message = new StringBuilder();
            message.append(getString(R.string.app_update_message_version))
                    .append(updateBean.version)
                    .append(getString(R.string.app_update_message_alert));
            builder.setMessage(message.toString());

            builder.setNegativeButton(R.string.app_update_cancel, new UpdateCancelListener(this));
            // Not cancelable, so back or an outside tap cannot dismiss it; the user has to pick
            // one of the two buttons.
            builder.setCancelable(false).show();
        }
    }

    final void checkStoragePermission() {
        int writePermissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If permission is missing, a rationale dialog is shown when the system says one is due;
        // otherwise the system prompt opens directly. If permission is held, the update service
        // starts at once.
        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            } else {
                // Request code 50 is the one onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50);
            }
        } else {
            startUpdateService();
        }
    }

    private void showPermissionDialog() {
        new AlertDialog.Builder(SettingsActivity.this).setTitle(R.string.app_permission_title).setMessage(R.string.app_permission_message).setPositiveButton(R.string.app_permission_ok, new PermissionOkListener(this)).setCancelable(false).show();
    }

    private void startUpdateService() {
        Intent updateService = new Intent(SettingsActivity.this, AppUpdateServices.class);
        // The service is started before it is bound, so under Android rules it keeps running after
        // this activity unbinds. BIND_AUTO_CREATE creates it if startService has not done so yet.
        startService(updateService);
        bindService(updateService, new UpdateServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_secure) {
            startActivity(new Intent(this, AccountSecureActivity.class));
        } else if (id == R.id.setting_comment) {
            openMarket();
        } else if (id == R.id.setting_about) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.setting_support) {
            try {
                Intent it = new Intent();
                StringBuilder uri = new StringBuilder();
                // Builds a URI of the form "<app_id>://module.support.main" with a custom action.
                // If no activity matches, startActivity throws, and the catch prints the exception
                // instead of crashing.
                uri.append(getString(R.string.app_id)).append("://module.support.main");
                it.setData(Uri.parse(uri.toString()));
                it.setAction("ixdelin.action.goto");
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.setting_version_area) {
            checkAppUpdate();
        } else if (id == R.id.setting_logout) {
            // The local account is cleared first. The REST manager is initialised with the app id
            // and key if needed, and then the installation is logged out with LogoutCallback. The
            // login screen opens only when must_login is 1, and the activity finishes right away
            // without waiting for the callback.
            AccountManager.getInstance().clearAccount(this);
            if (!MLParrot.getInstance().isRestApiInited()) {
                MLParrot.getInstance().initRestManager(getString(R.string.app_id), getString(R.string.rest_api_key));
            }
            MLParrot.getInstance().logOut(MLInstallation.getCurrentInstallation().getInstallationId(), new LogoutCallback(this));

            if (getResources().getInteger(R.integer.must_login) == 1) {
                LoginNavigator.openLogin(this);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maccount_activity_settings);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 50:
                // An empty grantResults, as when the request is interrupted, counts as a denial
                // and brings the permission dialog back.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startUpdateService();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }
}
