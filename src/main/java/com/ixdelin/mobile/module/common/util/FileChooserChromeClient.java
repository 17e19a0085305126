/*
 * Answers a WebView's file input with a chooser that offers image pickers plus a camera capture
 * into a cache file. The pending WebView callback and the photo's file URI are kept in fields. The
 * activity reads them in onActivityResult, answers the callback, and can clear the fields through
 * the setters.
 */
package com.ixdelin.mobile.module.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;

/**
 * Lets a page's file input pick a picture (or take a photo). The activity hands the result back
 * from onActivityResult: request 1 to getFileCallback (with getCameraPath when the camera was
 * used), request 2 to getSingleFileCallback.
 */
public class FileChooserChromeClient extends WebChromeClient {

    private final Activity activity;
    private ValueCallback<Uri[]> fileCallback;
    private ValueCallback<Uri> singleFileCallback;
    private String cameraPath;

    public FileChooserChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // The earlier pending callback is answered with null (nothing picked) before it is
        // replaced, so it is not left without an answer.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = callback;
        // Named after the current time in milliseconds, so each chooser gets its own file; the
        // camera writes to it through EXTRA_OUTPUT.
        File photo = new File(activity.getExternalCacheDir(), "web-" + System.currentTimeMillis() + ".jpg");
        cameraPath = Uri.fromFile(photo).toString();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        // The camera intent is offered next to the image pickers in the same chooser.
        Intent chooser = Intent.createChooser(pickImage(), null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, 1);
        // true tells the WebView the request is handled and its callback will be answered.
        return true;
    }

    /** The file input of older WebViews. */
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        // Only this callback is set; cameraPath is left as it was, since this chooser offers no
        // camera.
        singleFileCallback = callback;
        activity.startActivityForResult(Intent.createChooser(pickImage(), null), 2);
    }

    private static Intent pickImage() {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
    }

    public ValueCallback<Uri[]> getFileCallback() {
        return fileCallback;
    }

    public void setFileCallback(ValueCallback<Uri[]> fileCallback) {
        this.fileCallback = fileCallback;
    }

    public ValueCallback<Uri> getSingleFileCallback() {
        return singleFileCallback;
    }

    public void setSingleFileCallback(ValueCallback<Uri> singleFileCallback) {
        this.singleFileCallback = singleFileCallback;
    }

    public String getCameraPath() {
        return cameraPath;
    }

    public void setCameraPath(String cameraPath) {
        this.cameraPath = cameraPath;
    }
}
