/*
 * Shows a group's members in a four-column grid and lets the user rename the group, leave it or
 * change its picture. The group is picked by the "group_id" intent extra, and its details come
 * from parrot through GroupInfoLoadHandler. The picture flow is as follows: check storage
 * permission (code 101), show the upload dialog, then take a photo (result code 1) or pick one
 * from the gallery (code 2). The image is cropped square by the Crop library into a temp file on
 * external storage, and its bytes go to ImRepository.uploadIcon. cropOutputUri is kept in the
 * saved instance state, so the crop result can still be found if the activity is recreated while
 * the crop screen is open.
 */
package com.ixdelin.mobile.module.im.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvomex.im.MLParrot;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.ixdelin.mobile.module.im.R;
import com.ixdelin.mobile.module.im.adapter.GroupMemberAdapter;
import com.ixdelin.mobile.module.im.api.ImRepository;
import com.ixdelin.mobile.module.im.models.Group;
import com.ixdelin.mobile.module.im.models.Member;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class GroupInfoActivity extends BaseActivity {

    Context context;
    RecyclerView recyclerView;
    TextView groupNameView;
    String groupId;
    ArrayList<Member> members;
    GroupMemberAdapter memberAdapter;
    Button deleteButton;
    Group group;

    com.dalvomex.im.entity.Group dalvomexGroup;
    ImageView groupPicView;
    Dialog uploadDialog;
    Uri picUri;
    /**
     * The crop destination; onActivityResult reads the cropped image from here when
     * Crop.REQUEST_CROP returns.
     */
    private Uri cropOutputUri;
    /**
     * The JPEG copy of a gallery image, used only as crop input and deleted once the crop returns.
     */
    private File pickTempFile;

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When a rationale is due, the request is deferred to the dialog's OK button; cancel
        // dismisses it without asking. In both paths the answer arrives in
        // onRequestPermissionsResult under the same requestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.permission_dialog_ok, new GroupInfoPermissionRequestListener(GroupInfoActivity.this, permission, requestCode))
                    .setNegativeButton(R.string.permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    private void uploadGroupPic(byte[] fileBytes){

        // Null or empty bytes, as for an unreadable crop output, end the upload without any
        // message.
        if(fileBytes == null || fileBytes.length == 0){
            return;
        }

        ToastUtils.log("start uploadFile");
        ImRepository.getInstance().uploadIcon(fileBytes, new GroupAvatarUploadCallback(GroupInfoActivity.this));
    }

    private void initData() {

        context = this;
        // Read before initViews, which passes groupId to the adapter and to loadGroupInfo.
        groupId = getIntent().getStringExtra("group_id");
        initToolbar();
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.group_recycle);
        RelativeLayout groupNameLayout = (RelativeLayout) findViewById(R.id.group_name_layout);
        groupNameView = (TextView) findViewById(R.id.group_name);
        groupPicView = (ImageView) findViewById(R.id.group_pic);
        deleteButton = (Button) findViewById(R.id.group_delete);

        // members and memberAdapter are created only when null, and group info is loaded only
        // while members is empty, so repeated calls reuse the existing data.
        if (members == null) {
            members = new ArrayList<>();
        }

        if (members.isEmpty()) {
            loadGroupInfo();
        }

        if (memberAdapter == null) {
            memberAdapter = new GroupMemberAdapter(GroupInfoActivity.this, members, groupId, true);
        }

        recyclerView.setAdapter(memberAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        deleteButton.setOnClickListener(new GroupInfoLeaveClickListener(GroupInfoActivity.this));

        // Java assertions are off unless enabled, so a missing view would instead fail with a
        // NullPointerException on the next line.
        assert groupNameLayout != null;
        groupNameLayout.setOnClickListener(new GroupRenameClickListener(GroupInfoActivity.this));

        View groupPicLayout = findViewById(R.id.group_pic_layout);
        assert groupPicLayout != null;
        groupPicLayout.setOnClickListener(new GroupInfoActionClickListener(GroupInfoActivity.this));
    }

    private void loadGroupInfo() {
        MLParrot.getInstance().getGroupInfo(groupId, new GroupInfoLoadHandler(GroupInfoActivity.this));
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.group_info_title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new GroupInfoCloseListener(this));
    }

    /**
     * Not private, so other classes in this package can start the upload flow; a granted
     * permission goes straight to the dialog.
     */
    final void checkStoragePermission() {
        int permissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.group_info_permission_rationale), 101);
        } else {
            showUploadDialog();
        }
    }

    private void showUploadDialog() {
        // The dialog is built once and reused on later calls.
        if (uploadDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.mim_dialog_upload_photo, null, false);
            view.findViewById(R.id.dialog_take_pic).setOnClickListener(new GroupAvatarCameraListener(GroupInfoActivity.this));
            view.findViewById(R.id.dialog_pick_pic).setOnClickListener(new GroupAvatarPickListener(GroupInfoActivity.this));
            uploadDialog = new android.support.v7.app.AlertDialog.Builder(GroupInfoActivity.this)
                    .setTitle(R.string.group_info_dialog_upload_title)
                    .setView(view)
                    .create();
        }

        uploadDialog.show();
    }

    final File createTempImageFile() {
        // Named from the current time in milliseconds, e.g. tmp_<millis>.jpg, in the external
        // storage root.
        return new File(Environment.getExternalStorageDirectory(), "tmp_" + System.currentTimeMillis() + ".jpg");
    }

    private void startCrop() {
        Uri destUri = Uri.fromFile(createTempImageFile());
        // Remembered so the Crop.REQUEST_CROP branch, or a recreated activity through
        // onSaveInstanceState, knows where the output went.
        cropOutputUri = destUri;
        Crop.of(picUri, destUri).asSquare().start(GroupInfoActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery copy is removed as soon as the crop screen returns, whether or not the crop
        // succeeded.
        if (requestCode == Crop.REQUEST_CROP && pickTempFile != null) {
            pickTempFile.delete();
            pickTempFile = null;
        }

        // Cancelled or failed results do nothing beyond the temp-file cleanup above.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    // The camera path crops whatever picUri holds at this moment; this method does
                    // not set it.
                    startCrop();
                    break;
                case 2:
                    // The gallery image is decoded and re-encoded as a quality-100 JPEG in a temp
                    // file, and that file becomes the crop source.
                    Uri uri = data.getData();
                    try {
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        File dstFile = createTempImageFile();
                        FileOutputStream fos = new FileOutputStream(dstFile);
                        // The inner finally closes the stream even if compress or flush throws;
                        // any IOException from decoding, writing or closing is shown as a toast.
                        try {
                            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }

                        pickTempFile = dstFile;
                        picUri = Uri.fromFile(dstFile);
                        startCrop();
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(this, e.getLocalizedMessage());
                    }
                    break;
                case Crop.REQUEST_CROP:
                    ToastUtils.log("mCropOutputUri : " + cropOutputUri);
                    // Relies on cropOutputUri being set by startCrop or restored in onCreate.
                    File outputFile = new File(cropOutputUri.getPath());
                    byte[] fileBytes = FileBytesUtils.toBytes(outputFile);

                    uploadGroupPic(fileBytes);

                    // The upload receives the bytes, not the file, so the cropped file is deleted
                    // right after.
                    outputFile.delete();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the crop destination saved in onSaveInstanceState, before initData runs.
            cropOutputUri = savedInstanceState.getParcelable("crop_output_uri");
        }
        setContentView(R.layout.mim_activity_group_info);
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("crop_output_uri", cropOutputUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // An empty grantResults array counts as a denial; the dialog opens only when
                // permission is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUploadDialog();
                }
                break;
            default:
                // Request codes other than 101 go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
