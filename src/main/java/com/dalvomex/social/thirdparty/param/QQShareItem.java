/*
 * Turns share data into the Bundle handed to QQ sharing. Either a ready Bundle is wrapped and
 * returned as is, or the item is built from the common ShareItem fields and asMessage picks one of
 * three layouts by which fields are set. No layout uses videoUrl or bitmap.
 */
package com.dalvomex.social.thirdparty.param;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

public class QQShareItem extends ShareItem<Bundle> {
    /**
     * Set only by the Bundle constructor; when it is non-null it overrides every other field.
     */
    private Bundle bundle;

    public QQShareItem(Bundle bundle) {
        super();
        this.bundle = bundle;
    }

    public QQShareItem(ShareItem shareItem) {
        this(shareItem.text, shareItem.imagePath, shareItem.imageUrl, shareItem.description, shareItem.videoUrl, shareItem.musicUrl, shareItem.actionUrl, shareItem.bitmap);
    }

    public QQShareItem(String text, String imagePath, String imageUrl, String description, String videoUrl, String musicUrl, String actionUrl, Bitmap bitmap) {
        super(text, imagePath, imageUrl, description, videoUrl, musicUrl, actionUrl, bitmap);
    }

    private Bundle buildNewsBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", text);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", actionUrl);
        // A remote image URL is preferred; the local path is used only when the URL is null or
        // empty, and it goes under a different key.
        if (TextUtils.isEmpty(imageUrl)) {
            bundle.putString("imageLocalUrl", imagePath);
        } else {
            bundle.putString("imageUrl", imageUrl);
        }
        return bundle;
    }

    /**
     * Holds only the local image path; text, description and URLs are left out.
     */
    private Bundle buildLocalImageBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", imagePath);
        bundle.putInt("req_type", 5);
        return bundle;
    }

    private Bundle buildMusicBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 2);
        bundle.putString("title", text);
        bundle.putString("summary", description);
        bundle.putString("targetUrl", actionUrl);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("audio_url", musicUrl);
        bundle.putInt("cflag", 1);
        return bundle;
    }

    /**
     * Order matters: a prebuilt bundle wins, then a non-null musicUrl selects the music layout
     * (req_type 2), then any non-null text selects news (req_type 1), and otherwise the local
     * image layout (req_type 5) is used. Example: text "hi" with musicUrl set still gives the
     * music bundle.
     */
    @Override
    public Bundle asMessage() {
        if (bundle != null) {
            return bundle;
        }
        if (musicUrl != null) {
            return buildMusicBundle();
        }
        if (text != null) {
            return buildNewsBundle();
        }
        return buildLocalImageBundle();
    }
}
