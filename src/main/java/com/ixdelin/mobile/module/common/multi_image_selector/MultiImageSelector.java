/*
 * Collects picker options through chained calls and turns them into extras when start is called.
 * Left unchanged, the picker shows the camera cell and allows 9 pictures, the same defaults
 * MultiImageSelectorActivity falls back to. The calls may come in any order before start, and the
 * last value set wins.
 */
package com.ixdelin.mobile.module.common.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Starts MultiImageSelectorActivity. The chosen paths come back to onActivityResult under
 * "select_result".
 */
public class MultiImageSelector {
    private boolean showCamera = true;
    private int count = 9;
    private ArrayList<String> origin;

    public static MultiImageSelector create(Activity activity) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** Several pictures may be chosen (the only mode). */
    public MultiImageSelector multi() {
        return this;
    }

    /** The paths shown as already chosen. */
    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    /**
     * Same as origin: both set the list of paths that start out picked.
     */
    public MultiImageSelector setSelected(ArrayList<String> images) {
        return origin(images);
    }

    public MultiImageSelector build() {
        return this;
    }

    /**
     * The result comes back to this activity's onActivityResult with requestCode, so the caller
     * needs a code it does not use for anything else.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        // Without an origin no list extra is sent, and the activity starts with nothing picked.
        if (origin != null) {
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
