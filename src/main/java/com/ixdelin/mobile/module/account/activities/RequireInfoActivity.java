/*
 * Collects values for the app's custom attributes before registration, and handles the photo flow
 * for picture attributes. buildCustomAttrs inflates one row per attribute and keeps three lists
 * aligned by index: customAttrs, the value views in customAttrViews, and one initially empty value
 * list per attribute in customAttrValues. For pictures, checkStoragePermission either asks for
 * storage access (request 101) or shows the upload dialog. The chosen image arrives in
 * onActivityResult, is cropped to a square into a temp file, then read and uploaded. cropOutputUri
 * is saved in the instance state because the crop result can arrive after this activity is
 * recreated.
 */
package com.ixdelin.mobile.module.account.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.common.models.CustomAttr;
import com.ixdelin.mobile.module.common.util.CustomAttrHelper;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

public class RequireInfoActivity extends BaseActivity {

    LinearLayout customAttrContainer;
    View progressBar;
    Dialog inputDialog;
    EditText inputText;
    JSONObject json;
    ArrayList<CustomAttr> customAttrs;
    ArrayList<View> customAttrViews;
    ArrayList<ArrayList<String>> customAttrValues;
    int selectedIndex;
    Uri sourceUri;
    Dialog uploadPhotoDialog;
    int imageAttrIndex;

    /**
     * When the system says a rationale should be shown, the request waits behind a dialog whose
     * positive button goes to PermissionRationaleListener; the negative button only closes the
     * dialog. Otherwise the system request is made at once. Its answer comes back through
     * onRequestPermissionsResult with the same request code.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.permission_dialog_title).setMessage(rationale)
                    .setPositiveButton(R.string.permission_dialog_ok, new PermissionRationaleListener(this, permission, requestCode))
                    .setNegativeButton(R.string.permission_dialog_cancel, null).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Null or zero-length input returns without an upload call or any message.
     */
    private void uploadImage(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        ToastUtils.log("start uploadFile");
        AccountRepository.getInstance().uploadIcon(bytes, new UploadImageCallback(this));
    }

    private void setUpViews() {
        setUpToolbar();
        bindButtons();
        buildCustomAttrs();
    }

    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_require_info_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new RequireNavListener(this));
    }

    private void buildCustomAttrs() {
        customAttrValues = new ArrayList();
        customAttrs = CustomAttrHelper.getCustomAttrs(this);
        final View.OnClickListener itemClickListener = new CustomAttrItemClickListener(this);
        customAttrViews = new ArrayList();
        if (customAttrs != null && customAttrs.size() > 0) {
            customAttrContainer = (LinearLayout) findViewById(R.id.require_info_area);
            // Walks the attributes backwards and inserts each row, value view and value list at
            // index 0. The final order therefore matches customAttrs, and the rows sit above
            // anything already in the container. For attributes A, B, C: C is added first, then B
            // before it, then A, giving A, B, C.
            for (int i = customAttrs.size() - 1; i >= 0; i--) {
                customAttrValues.add(0, new ArrayList());
                View customAttrView = LayoutInflater.from(this).inflate(R.layout.maccount_item_custom_attr, null, false);
                customAttrContainer.addView(customAttrView, 0);
                ((TextView) customAttrView.findViewById(R.id.item_custom_attr_name)).setText(customAttrs.get(i).getName());

                View customAttrValue = customAttrView.findViewById(R.id.item_custom_attr_value);
                // Type 3 rows show the input prompt. Type 4 rows hide the text value and show the
                // picture view instead. All other types show the general prompt. For type 4, the
                // picture view rather than the text view is what goes into customAttrViews.
                if (customAttrs.get(i).getType() == 3) {
                    ((TextView) customAttrValue).setText(String.format(getString(R.string.activity_register_custom_attr_input), customAttrs.get(i).getName()));
                } else if (customAttrs.get(i).getType() == 4) {
                    customAttrValue.setVisibility(View.GONE);
                    customAttrValue = customAttrView.findViewById(R.id.item_custom_attr_pic);
                    customAttrValue.setVisibility(View.VISIBLE);
                } else {
                    ((TextView) customAttrValue).setText(String.format(getString(R.string.activity_register_custom_attr), customAttrs.get(i).getName()));
                }
                customAttrViews.add(0, customAttrValue);
                // A single listener instance is shared by every row.
                customAttrView.setOnClickListener(itemClickListener);
            }
        }

    }

    private void bindButtons() {
        findViewById(R.id.require_info_to_next).setOnClickListener(new RequireNextClickListener(this));
        findViewById(R.id.require_info_to_login).setOnClickListener(new RequireLoginClickListener(this));
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * If READ_EXTERNAL_STORAGE is already granted, the dialog opens directly. Otherwise the dialog
     * waits for a grant under request code 101.
     */
    final void checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.fragment_account_permission_rationale), 101);
        } else {
            showUploadDialog();
        }
    }

    /**
     * The dialog and its two option listeners are built on first use, and the same instance is
     * shown on later calls.
     */
    private void showUploadDialog() {
        if (uploadPhotoDialog == null) {
            View rootView = LayoutInflater.from(this).inflate(R.layout.maccount_dialog_upload_photo, null, false);
            rootView.findViewById(R.id.dialog_take_pic).setOnClickListener(new TakePicClickListener(this));
            rootView.findViewById(R.id.dialog_pick_pic).setOnClickListener(new PickPictureClickListener(this));
            uploadPhotoDialog = new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(R.string.activity_require_info_dialog_upload_title).setView(rootView).create();
        }
        uploadPhotoDialog.show();
    }

    /**
     * Names the file from the current time in milliseconds, at the root of external storage. The
     * file itself is not created here.
     */
    final File createTempImageFile() {
        return new File(Environment.getExternalStorageDirectory(),
                "tmp_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The crop writes its output here, and this is read back when Crop.REQUEST_CROP returns. It
     * must therefore survive recreation, so onSaveInstanceState saves it.
     */
    private Uri cropOutputUri;
    /**
     * Holds the re-encoded gallery image until the crop returns, after which the file is deleted.
     */
    private File pickTempFile;
    private void startCrop() {
        File file = createTempImageFile();
        cropOutputUri = Uri.fromFile(file);
        Crop.of(sourceUri, cropOutputUri).asSquare().start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the result code check, so the intermediate gallery file is removed whether
        // the crop succeeded or was cancelled.
        if (requestCode == Crop.REQUEST_CROP && pickTempFile != null) {
            pickTempFile.delete();
            pickTempFile = null;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 crops from whatever sourceUri currently holds. This class sets
                // sourceUri only in the gallery branch.
                case 1:
                    startCrop();
                    break;
                case 2:
                    // The picked content is re-encoded as a quality-100 JPEG temp file, which then
                    // becomes the crop source. On IOException the error is shown to the user and
                    // no crop starts.
                    Uri originalPath = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), originalPath);
                        File file = createTempImageFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        pickTempFile = file;
                        sourceUri = Uri.fromFile(file);
                        startCrop();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    break;
                case Crop.REQUEST_CROP:
                    // upload the cropped image
                    ToastUtils.log("mCropOutputUri : " + cropOutputUri);
                    // Turns the file Uri back into a path and shows progress. The file is deleted
                    // right after its bytes are read, since the upload works from the byte array.
                    File uploadFile = new File(cropOutputUri.getPath());
                    progressBar.setVisibility(View.VISIBLE);
                    uploadImage(FileBytesUtils.readBytes(uploadFile));
                    uploadFile.delete();
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before setUpViews so that a crop result delivered after recreation still
            // finds its output file.
            cropOutputUri = savedInstanceState.getParcelable("crop_output_uri");
        }
        setContentView(R.layout.maccount_activity_require_info);

        setUpViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("crop_output_uri", cropOutputUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // A denial, or an empty result array as on a cancelled request, leaves the dialog
                // closed and shows no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUploadDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
