/*
 * Shows and edits the signed-in user's profile: icon, nickname, signature, address count,
 * membership level and a set of configurable custom attributes. setupViews loads the user from
 * AccountManager JSON and builds the custom-attribute rows, and refreshUserInfo fills the fixed
 * views. Changes go out through AccountRepository: updateUser sends the core fields,
 * saveCustomAttrs sends the attribute values as JSON, and uploadImage sends cropped image bytes.
 * Image editing runs checkStoragePermission (request 101), then showPhotoDialog, then a camera or
 * gallery result, then startCrop, and the crop result is read and uploaded. iconMode and attrIndex
 * decide whether the photo dialog works on the icon or on one attribute.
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.account.R;
import com.ixdelin.mobile.module.account.api.AccountRepository;
import com.ixdelin.mobile.module.account.models.User;
import com.ixdelin.mobile.module.common.models.CustomAttr;
import com.ixdelin.mobile.module.common.util.AccountManager;
import com.ixdelin.mobile.module.common.util.CustomAttrHelper;
import com.ixdelin.mobile.module.common.util.FileBytesUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    Dialog dialog;
    Uri sourceUri;
    TextView signatureView;
    private TextView addressView;
    ImageView iconView;
    TextView nameView;
    User user;
    View progressBar;
    private Dialog nameDialog;
    EditText nameInput;
    Dialog photoDialog;
    /**
     * Target of the crop. It is saved in onSaveInstanceState and restored in onCreate, so the crop
     * result can still be found if the activity is recreated while cropping.
     */
    private Uri cropOutputUri;
    /**
     * JPEG copy of a gallery pick. It is deleted as soon as the crop request returns, whatever the
     * result.
     */
    private File pickTempFile;
    private View levelNameArea;
    private TextView levelNameView;
    private TextView levelInfoView;
    LinearLayout requireInfoArea;
    /**
     * customAttrViews, customAttrValues and customAttrs are parallel lists: index i in each refers
     * to the same attribute.
     */
    ArrayList<View> customAttrViews;
    ArrayList<ArrayList<String>> customAttrValues;
    ArrayList<CustomAttr> customAttrs;
    /**
     * When true, the photo dialog works on the user icon; when false, it works on the custom
     * attribute at attrIndex.
     */
    boolean iconMode;
    int attrIndex;
    /**
     * Parsed from the user's custom-attribute string. If parsing fails it stays null, each lookup
     * in setupCustomAttrs then throws and is caught, and every attribute shows its empty prompt.
     */
    private JSONObject customAttrJson;
    int textAttrIndex;

    private void requestPermissionWithRationale(String permission, String rationale, int permissionRequestCode) {
        // When the system says a rationale is due, a dialog explains it, and its OK listener
        // receives the permission and request code. Cancel just closes the dialog. Otherwise the
        // system prompt is requested straight away.
        if (ActivityCompat.shouldShowRequestPermissionRationale(UserInfoActivity.this, permission)) {
            new AlertDialog.Builder(UserInfoActivity.this)
                    .setTitle(R.string.permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.permission_dialog_ok, new UserInfoPermissionRationaleListener(this, permission, permissionRequestCode))
                    .setNegativeButton(R.string.permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, permissionRequestCode);
        }
    }

    private void uploadImage(byte[] data) {
        // Null or empty bytes return at once, so no upload request is made.
        if (data == null || data.length == 0) return;
        ToastUtils.log("start uploadFile");
        AccountRepository.getInstance().uploadIcon(data, new UploadCallback(this));
    }

    private void init() {
        setupToolbar();
        setupViews();
        refreshUserInfo();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_user_info_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new UserInfoNavListener(this));
    }

    private void setupViews() {
        // The user must be loaded first, because customAttrJson and refreshUserInfo both read it.
        user = User.jsonToUser(AccountManager.getInstance().loadAccountJson(this));
        try {
            customAttrJson = new JSONObject(user.getCustomAttr());
        } catch (Exception e) {
            e.printStackTrace();
        }

        iconView = (ImageView) findViewById(R.id.account_pic);
        nameView = (TextView) findViewById(R.id.account_name);
        addressView = (TextView) findViewById(R.id.account_address);
        progressBar = findViewById(R.id.account_progress_bar);
        levelNameArea = findViewById(R.id.account_level_name_area);
        levelNameView = (TextView) findViewById(R.id.account_level_name);
        levelInfoView = (TextView) findViewById(R.id.account_level_info);
        signatureView = (TextView) findViewById(R.id.account_signature_content);

        findViewById(R.id.account_name_area).setOnClickListener(new NameAreaClickListener(this));
        findViewById(R.id.account_pic_area).setOnClickListener(new PicAreaClickListener(this));
        findViewById(R.id.account_signature).setOnClickListener(new SignatureClickListener(this));
        findViewById(R.id.account_address_area).setOnClickListener(new AddressAreaClickListener(this));
        setupCustomAttrs();
    }

    private void setupCustomAttrs() {
        CustomAttrClickListener clickListener = new CustomAttrClickListener(this);
        customAttrValues = new ArrayList<>();
        customAttrs = CustomAttrHelper.getCustomAttrs(this);
        customAttrViews = new ArrayList<>();
        if (customAttrs != null && customAttrs.size() > 0) {
            requireInfoArea = (LinearLayout) findViewById(R.id.require_info_area);
            requireInfoArea.setVisibility(View.VISIBLE);
            // Walks the attributes backwards and inserts each value list and row at index 0. That
            // keeps the final order equal to customAttrs: for [A, B], B goes in first, then A goes
            // in front of it, giving [A, B]. The rows also land above any children the layout
            // already holds.
            for (int i = customAttrs.size() - 1; i >= 0; i--) {
                ArrayList<String> value = new ArrayList<>();
                customAttrValues.add(0, value);

                View areaView = LayoutInflater.from(this).inflate(R.layout.maccount_item_custom_attr_userinfo, null, false);
                requireInfoArea.addView(areaView, 0);
                TextView nameView = (TextView) areaView.findViewById(R.id.item_custom_attr_name);
                nameView.setText(customAttrs.get(i).getName());

                View contentView = areaView.findViewById(R.id.item_custom_attr_value);
                String text = "";
                try {
                    JSONArray array = customAttrJson.getJSONArray(customAttrs.get(i).getId());
                    // Collects every stored value and joins them with commas; values "x" and "y"
                    // give the text "x,y".
                    for (int k = 0; k < array.length(); k++) {
                        value.add(array.getString(k));
                        if (TextUtils.isEmpty(text)) {
                            text = text.concat(value.get(k));
                        } else {
                            text = text.concat(",").concat(value.get(k));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // type 4 is an image attribute
                if (customAttrs.get(i).getType() == 4) {
                    // For image attributes the text view is hidden and the picture view takes its
                    // place, including in customAttrViews. The joined text is loaded as an image
                    // URL, with def_item shown while loading and on error.
                    contentView.setVisibility(View.GONE);
                    contentView = areaView.findViewById(R.id.item_custom_attr_pic);
                    contentView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(text)) {
                        Picasso.with(this)
                                .load(ImageUrlUtils.buildImageUrl(text))
                                .placeholder(R.drawable.def_item)
                                .error(R.drawable.def_item).into((ImageView) contentView);
                    }
                } else if (!TextUtils.isEmpty(text)) {
                    ((TextView) contentView).setText(text);
                } else {
                    // type 3 is a free-text input attribute
                    if (customAttrs.get(i).getType() == 3) {
                        ((TextView) contentView).setText(String.format(getString(R.string.activity_register_custom_attr_input), customAttrs.get(i).getName()));
                    } else {
                        ((TextView) contentView).setText(String.format(getString(R.string.activity_register_custom_attr), customAttrs.get(i).getName()));
                    }
                }
                // Inserted at index 0 like the values, so customAttrViews stays aligned with
                // customAttrs.
                customAttrViews.add(0, contentView);
                // All rows share one listener instance.
                areaView.setOnClickListener(clickListener);
            }
        }
    }

    private void refreshUserInfo() {
        // The icon is loaded only when one is set; otherwise the view keeps its layout image.
        if (user.getIcon() != null) {
            Picasso.with(this)
                    .load(ImageUrlUtils.buildImageUrl(user.getIcon()))
                    .placeholder(R.drawable.def_portrait)
                    .error(R.drawable.def_portrait)
                    .into(iconView);
        }
        nameView.setText(user.getNickname());
        // A null address list is shown as 0 addresses.
        addressView.setText(String.format(getString(R.string.fragment_account_address_unit), user.getAddressIds() == null ? 0 : user.getAddressIds().size()));
        signatureView.setText(user.getSignature());
        if (TextUtils.isEmpty(user.getLevelName())) {
            levelNameArea.setVisibility(View.GONE);
        } else {
            levelNameArea.setVisibility(View.VISIBLE);
            try {
                // The casts throw if either stored value is missing or is not a Long. The catch
                // then shows the plain level name. The expiry is start plus expire, treated as
                // milliseconds by Date, so an expire of 86400000 adds one day, and it is printed
                // as yyyy-MM-dd.
                long start = (Long) AccountManager.getInstance().getAccountRaw(this, "levelStartAt");
                long expire = (Long) AccountManager.getInstance().getAccountValue(this, "level", "expireTime");
                if (start > 0 && expire > 0) {
                    Date date = new Date(start + expire);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    levelNameView.setText(user.getLevelName().concat("(").concat(sdf.format(date)).concat(getString(R.string.account_info_level_expire_time)).concat(")"));
                } else {
                    levelNameView.setText(user.getLevelName());
                }
            } catch (Exception e) {
                levelNameView.setText(user.getLevelName());
            }
            // The discount is turned into a figure out of ten: a discount of 20 gives (100 - 20) /
            // 10 = 8.0.
            levelInfoView.setText(String.format(getString(R.string.activity_user_info_level_info), (float) (100 - user.getDiscount()) / 10));
        }
    }

    final void showNameDialog() {
        // The dialog is built once and reused. Its input view, and any text left in it, persists
        // between shows, and NameConfirmListener keeps that same EditText.
        if (nameDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.maccount_dialog_input_name, null, false);
            EditText inputName = (EditText) dialogView.findViewById(R.id.dialog_input_name);

            nameDialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setTitle(R.string.fragment_account_dialog_name_title)
                    .setPositiveButton(R.string.fragment_account_dialog_confirm, new NameConfirmListener(this, inputName))
                    .setNegativeButton(R.string.fragment_account_dialog_cancel, null).create();
        }
        nameDialog.show();
    }

    final void updateUser() {
        ToastUtils.log("start updateUser");
        AccountRepository.getInstance().updateUser(user.getId(), user.getNickname(), user.getIcon(), user.getSignature(), null, new UpdateUserCallback(this));
    }

    final void saveCustomAttrs() {
        // The progress bar is shown before the JSON is built and hidden again if building fails.
        // Otherwise SaveAttrCallback receives the same attrJson that was sent.
        progressBar.setVisibility(View.VISIBLE);

        JSONObject attrJson = new JSONObject();
        try {
            for (int i = 0; i < customAttrs.size(); i++) {
                JSONArray array = new JSONArray();
                for (int k = 0; k < customAttrValues.get(i).size(); k++) {
                    array.put(customAttrValues.get(i).get(k));
                }
                // Only attributes with at least one value are sent. With values A = ["x"] and B =
                // [], the JSON is {"A":["x"]}.
                if (array.length() > 0) {
                    attrJson.put(customAttrs.get(i).getId(), array);
                }
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        AccountRepository.getInstance().updateUserCustomAttr(user.getId(), attrJson, new SaveAttrCallback(this, attrJson));
    }

    final void checkStoragePermission() {
        int permissionCheck = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 101 is matched in onRequestPermissionsResult, which opens the photo
            // dialog on a grant.
            requestPermissionWithRationale(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.fragment_account_permission_rationale), 101);
        } else {
            showPhotoDialog();
        }
    }

    private void showPhotoDialog() {
        // dialogView is non-null only on the call that creates the dialog. Later calls find the
        // views through photoDialog, whose content already exists from its first show.
        View dialogView = null;
        if (photoDialog == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.maccount_dialog_upload_photo, null, false);

            View takePic = dialogView.findViewById(R.id.dialog_take_pic);
            takePic.setOnClickListener(new TakePicListener(this));

            View pickPic = dialogView.findViewById(R.id.dialog_pick_pic);
            pickPic.setOnClickListener(new PickPicListener(this));

            photoDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        }

        View showPic;
        View picPick;
        View takePic;
        // The title depends on whether the icon or a custom attribute is being edited.
        int textId = iconMode ? R.string.fragment_account_dialog_upload_title : R.string.activity_require_info_dialog_upload_title;
        if (dialogView == null) {
            showPic = photoDialog.findViewById(R.id.dialog_show_pic);
            picPick = photoDialog.findViewById(R.id.dialog_pick_pic);
            // Both buttons are made visible again on every call, because an earlier non-modifiable
            // attribute may have hidden them.
            picPick.setVisibility(View.VISIBLE);
            takePic = photoDialog.findViewById(R.id.dialog_take_pic);
            takePic.setVisibility(View.VISIBLE);
        } else {
            showPic = dialogView.findViewById(R.id.dialog_show_pic);
            picPick = dialogView.findViewById(R.id.dialog_pick_pic);
            picPick.setVisibility(View.VISIBLE);
            takePic = dialogView.findViewById(R.id.dialog_take_pic);
            takePic.setVisibility(View.VISIBLE);
        }

        // The preview row appears when there is something to show: a non-empty icon in icon mode,
        // or at least one stored value for the selected attribute. The pick and take buttons are
        // hidden only for a non-modifiable attribute that already has values.
        if (iconMode ? !TextUtils.isEmpty(user.getIcon()) : customAttrValues.get(attrIndex).size() > 0) {
            showPic.setVisibility(View.VISIBLE);
            ArrayList<String> images = new ArrayList<String>();
            if (iconMode) {
                images.add(user.getIcon());
            } else {
                images.addAll(customAttrValues.get(attrIndex));
            }
            showPic.setOnClickListener(new ShowPicListener(this, images));
            if (!iconMode && !customAttrs.get(attrIndex).isModifiable()) {
                picPick.setVisibility(View.GONE);
                takePic.setVisibility(View.GONE);
            }
        } else {
            showPic.setVisibility(View.GONE);
        }

        photoDialog.setTitle(textId);
        photoDialog.show();
    }

    final File createTempImageFile() {
        // Only a path is built, named "tmp_<current millis>.jpg" at the root of external storage;
        // no file is created here.
        return new File(Environment.getExternalStorageDirectory(), "tmp_" + System.currentTimeMillis() + ".jpg");
    }

    private void startCrop() {
        // Crops sourceUri into a new temp file as a square, so sourceUri must already point at the
        // source image.
        cropOutputUri = Uri.fromFile(createTempImageFile());
        Crop.of(sourceUri, cropOutputUri).asSquare().start(UserInfoActivity.this);
    }

    final void reloadUser() {
        user = User.jsonToUser(AccountManager.getInstance().loadAccountJson(this));
        //check if user is null or not
        if (user == null) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before the resultCode check, so the gallery copy is removed even when the crop
        // is cancelled.
        if (requestCode == Crop.REQUEST_CROP && pickTempFile != null) {
            pickTempFile.delete();
            pickTempFile = null;
        }
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // Request 1 crops whatever sourceUri already points to.
                startCrop();
                break;

            case 2:
                Uri uri = data.getData();
                try {
                    // The gallery image is decoded and written as a JPEG at quality 100 into a
                    // temp file, which then becomes the crop source. An IOException is shown to
                    // the user as a toast.
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    File file = createTempImageFile();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }

                    pickTempFile = file;
                    sourceUri = Uri.fromFile(file);
                    startCrop();
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, e.getLocalizedMessage());
                }
                break;

            case 3:
                if (data != null) {
                    user.setSignature(data.getStringExtra("INTENT_KEY_SIGNATURE"));
                    updateUser();
                }
                break;

            case Crop.REQUEST_CROP:
                ToastUtils.log("mCropOutputUri : " + cropOutputUri);
                // The crop output is read into bytes and uploaded with the progress bar showing,
                // then deleted straight away; the upload works on the bytes already read, not on
                // the file.
                File file = new File(cropOutputUri.getPath());
                progressBar.setVisibility(View.VISIBLE);
                uploadImage(FileBytesUtils.readBytes(file));
                file.delete();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the crop target saved in onSaveInstanceState, so the Crop.REQUEST_CROP case has
        // a path after the activity is recreated.
        if (savedInstanceState != null) {
            cropOutputUri = savedInstanceState.getParcelable("crop_output_uri");
        }
        setContentView(R.layout.maccount_activity_user_info);
        init();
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
                // A denial or an empty result does nothing; any other request code goes to the
                // superclass.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }
}
