/*
 * Composes a new circle post. onCreate reads an optional share JSON string from the intent, then
 * initData sets up the toolbar and views and either finishes (no account id) or moves on to
 * location permission. Without share data, a grid shows picked images backed by selectedImages and
 * an LRU thumbnail cache; with share data, a card shows the cover and title. Images come back from
 * MultiImageSelector under request code 2. Permission results for codes 101 and 10 resume
 * pickImages or fetchLocation. The submit and close listeners receive the activity and read its
 * package-visible fields.
 */
package com.ixdelin.mobile.module.circle.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LruCache;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.DimenResources;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.adapter.SendImageAdapter;
import com.ixdelin.mobile.module.common.multi_image_selector.MultiImageSelector;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ImageUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SendCircleActivity extends BaseCircleActivity {

    private GridView imageGrid;
    private SendImageAdapter imageAdapter;
    /**
     * Paths of the chosen images; the same list is shared with the grid adapter and passed back to
     * the selector as the current selection.
     */
    ArrayList<String> selectedImages;
    /**
     * Thumbnails keyed by image path, filled in onActivityResult and read by the grid adapter.
     */
    private LruCache<String, Bitmap> bitmapCache;
    View progressView;
    String userId;
    /**
     * Stays null when there is no enabled provider, no permission, or no last known fix.
     */
    Location location;
    SwitchCompat groundSwitch;
    EditText contentEdit;
    String shareData;
    private JSONObject shareJson;
    private View shareLayout;
    private ImageView shareImage;
    private TextView shareTitle;

    /**
     * When a rationale is due, a dialog explains why; its OK button goes to
     * PermissionRequestListener with the same permission and code, and Cancel does nothing.
     * Otherwise the request goes out directly.
     */
    private void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(CircleStringResources.permission_dialog_title);
            dialog.setMessage(rationale);
            dialog.setPositiveButton(CircleStringResources.permission_dialog_ok, new PermissionRequestListener(this, permission, requestCode));
            dialog.setNegativeButton(CircleStringResources.permission_dialog_cancel, null);
            dialog.create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    private void initData() {
        initToolbar();
        // initViews sets userId, so it must run before the empty check below.
        initViews();

        // With no account id the screen closes at once, and location is never requested.
        if (TextUtils.isEmpty(userId)) {
            // 游客
            finish();
        } else {
            requestLocationPermission();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        toolbar.setTitle(CircleStringResources.activity_send_circle_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new SendCircleCloseListener(this));
        // The send button sits inside the toolbar's own layout, so it is found through the
        // toolbar.
        toolbar.findViewById(ResourceIds.send).setOnClickListener(new SendCircleSubmitListener(this));
    }

    private void initViews() {
        userId = AccountManager.getInstance().getAccountId(this);

        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // The limit is one eighth of the maximum heap in bytes, so a 268435456-byte heap gives
        // 33554432.
        int cacheSize = maxMemory / 8;

        bitmapCache = new BitmapCache(this, cacheSize);
        selectedImages = new ArrayList<>();

        progressView = findViewById(ResourceIds.progress);
        contentEdit = (EditText) findViewById(ResourceIds.send_circle_comment);
        imageGrid = (GridView) findViewById(ResourceIds.activity_send_circle_grid);
        shareLayout = findViewById(ResourceIds.activity_send_circle_share);
        shareImage = (ImageView) findViewById(ResourceIds.activity_send_circle_share_img);
        shareTitle = (TextView) findViewById(ResourceIds.activity_send_circle_share_title);

        if (TextUtils.isEmpty(shareData)) {
            imageGrid.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);

            // The adapter holds the same list and cache objects, so onActivityResult only needs to
            // change them and notify.
            imageAdapter = new SendImageAdapter(this, selectedImages, bitmapCache);
            imageGrid.setAdapter(imageAdapter);
        } else {
            // The share string must be JSON with "cover" and "title". Any failure toasts and hides
            // the card, and the image grid stays hidden too.
            try {
                shareJson = new JSONObject(shareData);

                imageGrid.setVisibility(View.GONE);
                shareLayout.setVisibility(View.VISIBLE);

                Picasso.with(this)
                        .load(ImageUrlUtils.getImageUrl(shareJson.getString("cover")))
                        .centerCrop()
                        .placeholder(ResourceDrawables.def_item)
                        .error(ResourceDrawables.def_item)
                        .resizeDimen(DimenResources.share_img_width, DimenResources.share_img_width)
                        .into(shareImage);
                shareTitle.setText(shareJson.getString("title"));
            } catch (Exception e) {
                ToastUtils.show("send circle share json format error");
                shareLayout.setVisibility(View.GONE);
            }
        }

        groundSwitch = (SwitchCompat) findViewById(ResourceIds.send_to_ground_switch);
    }

    /**
     * Picks GPS first, then the network provider, from the enabled providers only, and reads the
     * last known fix; it does not request fresh updates, so location can still come back null.
     */
    private void fetchLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);

        String locationProvider = null;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }

        if (TextUtils.isEmpty(locationProvider)) {
            return;
        }

        try {
            location = locationManager.getLastKnownLocation(locationProvider);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests both location permissions only if either one is missing and no rationale is due for
     * either. When a rationale is due, nothing is requested. fetchLocation is reached through the
     * grant for request code 10, or at once when both are already held.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION },
                        10);
            }
        } else {
            fetchLocation();
        }
    }

    public void pickImages() {
        // Storage permission is checked only from Jelly Bean on. A grant for code 101 comes back
        // through onRequestPermissionsResult and re-enters this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE, getString(CircleStringResources.permission_rationale), 101);
        } else {
            // Allows up to 9 images with a camera option; the result returns to onActivityResult
            // under request code 2.
            MultiImageSelector.create(this)
                    .showCamera(true)
                    .count(9)
                    .build()
                    .setSelected(selectedImages) // 把已选的图片传入默认选项
                    .start(this, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 2) {
            ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
            // A null or empty result keeps the earlier selection; a non-empty one replaces it
            // entirely rather than adding to it.
            if (pathList != null && !pathList.isEmpty()) {
                selectedImages.clear();
                selectedImages.addAll(pathList);

                for (String path : selectedImages) {
                    // Each thumbnail is decoded to fit 60 dp square, converted to pixels for this
                    // screen, e.g. 180 px at a density of 3.
                    bitmapCache.put(path, ImageUtils.getPortraitBitmap(path, DisplayUtils.dpToPx(this, 60), DisplayUtils.dpToPx(this, 60)));
                }
            }
            // Runs for every OK result with code 2, even when the selection did not change.
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mcircle_activity_send_circle);

        // Must be read before initData, because initViews chooses between the grid and the share
        // card from it.
        shareData = getIntent().getStringExtra("intent_key_send_share_date");
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 101) {
            // Only the first result is checked; for code 10 that is the coarse-location entry,
            // since it comes first in the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImages();
            }
        } else if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
            }
        } else {
            // Request codes other than 101 and 10 go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
