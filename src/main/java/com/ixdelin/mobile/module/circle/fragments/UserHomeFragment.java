/*
 * Builds one user's profile page on top of the shared circle list from BaseCircleFragment.
 * onCreateView reads the user from the arguments before initViews and setupToolbar, and every
 * later step relies on that user being set. The header, toolbar and circle query all come from it,
 * and owner-only actions are enabled when its id equals the signed-in userId. An image upload
 * passes through showUploadDialog, the take and pick listeners, onActivityResult,
 * createAvatarBytes and uploadAvatar. Along that path they share uploadDialog, photoPath and
 * thumbnail as state.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.ResourceDrawables;
import com.ixdelin.mobile.module.circle.ResourceIds;
import com.ixdelin.mobile.module.circle.R;
import com.ixdelin.mobile.module.circle.api.CircleApiClient;
import com.ixdelin.mobile.module.circle.models.User;
import com.ixdelin.mobile.module.common.util.CircleTransform;
import com.ixdelin.mobile.module.common.util.DisplayUtils;
import com.ixdelin.mobile.module.common.util.ImageUrlUtils;
import com.ixdelin.mobile.module.common.util.ImageUtils;
import com.ixdelin.mobile.module.common.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Profile timeline for one user. The user is read from the argument bundle, and the profile head
 * is added as a header of the circle list.
 */
public class UserHomeFragment extends BaseCircleFragment {

    private ImageView iconView;
    private TextView nameView, signatureView, titleView;
    private Dialog uploadDialog;
    ImageView backgroundView;
    /**
     * This class never assigns it; updateUser sends whatever value it holds when called.
     */
    String backgroundUrl;
    /**
     * Square image made by createAvatarBytes; replaced on each new upload and kept after the
     * upload request starts.
     */
    Bitmap thumbnail;
    /**
     * Set from the arguments in onCreateView and replaced by the result of request code 3.
     */
    User user;
    /**
     * Null until createPhotoFile runs; read only when request code 1 returns.
     */
    private String photoPath;
    /**
     * One instance shared by all four header views when the page belongs to someone else.
     */
    private View.OnClickListener defaultClickListener = new RelationClickListener(this);

    /**
     * The user goes in under intent_key_user, the same key that onCreateView reads and that the
     * request code 3 result carries.
     */
    public static UserHomeFragment newInstance(User user) {
        Bundle args = new Bundle();
        UserHomeFragment fragment = new UserHomeFragment();
        args.putSerializable("intent_key_user", user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A user with an empty id has no timeline to fetch, so the list is only redrawn. Otherwise the
     * current page is requested, and CircleListCallback merges the reply, clearing the list first
     * on page 0.
     */
    @Override
    public void prepareLoad() {
        super.prepareLoad();
        if (TextUtils.isEmpty(user.getId())) {
            refreshList();
        } else {
            CircleApiClient.getInstance()
                    .getUserCircle(user.getId(), page, 1, false, new CircleListCallback(this));
        }
    }

    /**
     * Header views are filled before super.initViews and added to circleList as the last step. The
     * nickname falls back to a default string when empty, and the signature text is left unset
     * when empty.
     */
    @Override
    protected void initViews(View view) {
        View userHeadView = LayoutInflater.from(context).inflate(R.layout.mcircle_item_user_head, null, false);
        backgroundView = (ImageView) userHeadView.findViewById(ResourceIds.user_circle_bg);
        Picasso.with(context)
                .load(ImageUrlUtils.toImageUrl(user.getBackground()))
                .placeholder(ResourceDrawables.user_bg)
                .error(ResourceDrawables.user_bg)
                .into(backgroundView);
        iconView = (ImageView) userHeadView.findViewById(ResourceIds.user_circle_icon);
        Picasso.with(context)
                .load(ImageUrlUtils.toImageUrl(user.getIcon()))
                .transform(new CircleTransform())
                .placeholder(ResourceDrawables.ic_timeline_head)
                .error(ResourceDrawables.ic_timeline_head)
                .into(iconView);
        nameView = (TextView) userHeadView.findViewById(ResourceIds.user_circle_name);
        String name = TextUtils.isEmpty(user.getNickname()) ?
                getString(CircleStringResources.activity_circle_no_name) : user.getNickname();
        nameView.setText(name);
        signatureView = (TextView) userHeadView.findViewById(ResourceIds.user_circle_signature);
        if (!TextUtils.isEmpty(user.getSignature())) {
            signatureView.setText(String.format(context.getString(CircleStringResources.activity_circle_signature), user.getSignature()));
        }
        super.initViews(view);
        // Only the owner of this page may change the background image
        if (!TextUtils.isEmpty(user.getId()) && user.getId().equals(userId)) {
            backgroundView.setOnClickListener(new ProfileEditClickListener(this));
        } else {
            backgroundView.setOnClickListener(defaultClickListener);
            iconView.setOnClickListener(defaultClickListener);
            nameView.setOnClickListener(defaultClickListener);
            signatureView.setOnClickListener(defaultClickListener);
        }
        circleList.addHeaderView(userHeadView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request codes: 1 is a camera photo written to photoPath, which createPhotoFile sets; 2
            // is a picked image; 3 is an edited user. These must match the codes the activities
            // were started with.
            if (requestCode == 1) {
                // Photo written to the temporary file at photoPath
                byte[] bytes = createAvatarBytes(ImageUtils.decodeSampledBitmap(photoPath,
                        DisplayUtils.dpToPx(context, 60),
                        DisplayUtils.dpToPx(context, 60)));
                // uploadAvatar drops a null or empty array, so no request is sent if encoding
                // produced nothing.
                uploadAvatar(bytes);
            } else if (requestCode == 2) {
                // Image picked from the media store
                Uri uri = data.getData();
                try {
                    // If the picked image cannot be read, the error is shown and nothing is
                    // uploaded.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                    byte[] bytes = createAvatarBytes(bitmap);
                    uploadAvatar(bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, e.getLocalizedMessage());
                }
            } else if (requestCode == 3) {
                // Updated user returned by the caller
                user = (User) data.getSerializableExtra("intent_key_user");
                // Only the name view is updated here; the icon and signature still show the
                // earlier user's values.
                nameView.setText(user.getNickname());
            }
        }
    }

    /**
     * Closes the upload dialog and shows progress before encoding, so uploadDialog must already
     * exist (see showUploadDialog). The image is center-cropped to a square and kept in the
     * thumbnail field. PNG ignores the quality value.
     */
    private byte[] createAvatarBytes(Bitmap bitmap) {
        uploadDialog.dismiss();
        progressBar.setVisibility(View.VISIBLE);
        int thumbSize = DisplayUtils.dpToPx(context, 150);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // extractThumbnail scales the short side to thumbSize and crops the centre. With thumbSize
        // 300, a 1200 x 800 bitmap keeps its middle 800 x 800 region, shown at 300 x 300.
        thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbSize, thumbSize);
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Null or empty bytes return at once; otherwise UploadSuccessCallback receives the upload's
     * outcome.
     */
    private void uploadAvatar(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return;
        ToastUtils.log("start uploadFile");
        CircleApiClient.getInstance().uploadIcon(bytes, new UploadSuccessCallback(this));
    }

    /**
     * The user and context are set before initViews and setupToolbar because both methods read
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        user = (User) getArguments().getSerializable("intent_key_user");
        View rootView = inflater.inflate(R.layout.mcircle_fragment_user_items, container, false);
        context = getActivity();
        initViews(rootView);
        setupToolbar(rootView);
        return rootView;
    }

    /**
     * userId is the receiver of equals, so a user with a null id takes the else branch instead of
     * throwing; userId itself must not be null.
     */
    private void setupToolbar(View rootView) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(ResourceIds.toolbar);
        titleView = (TextView) rootView.findViewById(ResourceIds.title);
        if (userId.equals(user.getId())) {
            titleView.setText(context.getString(CircleStringResources.show_name_in_member_module));
            toolbar.findViewById(ResourceIds.follower_list).setOnClickListener(new ContractListClickListener(this));
            toolbar.findViewById(ResourceIds.message_list).setOnClickListener(new MyMessageClickListener(this));
        } else {
            toolbar.findViewById(ResourceIds.follower_list).setVisibility(View.GONE);
            toolbar.findViewById(ResourceIds.message_list).setVisibility(View.GONE);
        }
    }

    /**
     * Each resume refreshes the list. On another user's page it also rewrites the title with the
     * current nickname or the no-name string. The owner's page keeps the fixed title set in
     * setupToolbar.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!userId.equals(user.getId())) {
            String name = TextUtils.isEmpty(user.getNickname()) ?
                    getString(CircleStringResources.activity_circle_no_name) : user.getNickname();
            titleView.setText(name);
        }
        onRefresh();
    }

    /**
     * The dialog is built once and reused. createAvatarBytes dismisses it, so it must have been
     * created here before either photo result arrives.
     */
    final void showUploadDialog() {
        if (uploadDialog == null) {
            View dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.mcircle_dialog_upload_photo, null, false);
            dialogView.findViewById(ResourceIds.dialog_take_pic).setOnClickListener(new TakePhotoClickListener(this));
            dialogView.findViewById(ResourceIds.dialog_pick_pic).setOnClickListener(new PickPhotoClickListener(this));
            uploadDialog = new AlertDialog.Builder(context)
                    .setTitle(CircleStringResources.fragment_circle_dialog_upload_bg)
                    .setView(dialogView)
                    .create();
        }
        uploadDialog.show();
    }

    /**
     * Each call creates a new uniquely named file and overwrites photoPath, so request code 1
     * reads only the newest file. If getExternalFilesDir returns null, createTempFile uses the
     * system temp directory.
     */
    final File createPhotoFile() throws IOException {
        File image = File.createTempFile(
                "temp",  /* prefix */
                ".photo",         /* suffix */
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );
        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Sends backgroundUrl for the signed-in userId, not for the viewed user.
     */
    final void updateUser() {
        ToastUtils.log("start updateUser");
        CircleApiClient.getInstance().updateUser(userId, backgroundUrl, new BackgroundSaveCallback(this));
    }
}
