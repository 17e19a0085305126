/*
 * Produces the Bundle for QZone sharing. A prebuilt Bundle is returned unchanged; otherwise a news
 * layout is built from the title, summary, target URL and an optional single image URL. imagePath,
 * bitmap, videoUrl and musicUrl are not used.
 */
package com.dalvomex.social.thirdparty.param;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

public class QZoneShareItem extends ShareItem<Bundle> {

    /**
     * Set only by the Bundle constructor; when it is non-null it takes precedence over the content
     * fields.
     */
    private Bundle bundle;

    public QZoneShareItem(ShareItem shareItem) {
        this(shareItem.text, shareItem.imagePath, shareItem.imageUrl, shareItem.description, shareItem.videoUrl, shareItem.musicUrl, shareItem.actionUrl, shareItem.bitmap);
    }

    public QZoneShareItem(String text, String imagePath, String imageUrl, String description, String videoUrl, String musicUrl, String actionUrl, Bitmap bitmap) {
        super(text, imagePath, imageUrl, description, videoUrl, musicUrl, actionUrl, bitmap);
    }

    public QZoneShareItem(Bundle bundle) {
        super();
        this.bundle = bundle;
    }

    private Bundle buildNewsBundle() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", text);
        params.putString("summary", description);
        params.putString("targetUrl", actionUrl);
        // The image goes in as a one-element string list, not a plain string; with no imageUrl the
        // key is left out.
        if (imageUrl != null) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            params.putStringArrayList("imageUrl", imageUrls);
        }

        return params;
    }

    @Override
    public Bundle asMessage() {
        if (bundle != null) {
            return bundle;
        }
        return buildNewsBundle();
    }
}
