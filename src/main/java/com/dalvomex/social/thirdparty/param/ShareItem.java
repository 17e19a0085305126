/*
 * Holds platform-neutral share content: immutable text, media locations, link and bitmap, plus a
 * mutable map of extras. Platform subclasses copy these fields and override asMessage to build
 * their own message type, while the base class returns null from asMessage. Content is normally
 * assembled with ShareItemBuilder and then passed to a platform subclass constructor.
 */
package com.dalvomex.social.thirdparty.param;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ShareItem<T> {
    /**
     * Extras key read by the WeChat item to choose between timeline and session.
     */
    public static final String EXTRA_TIMELINE = "timeline";
    public final String text;
    public final String imagePath;
    public final String imageUrl;
    public final String description;
    public final String videoUrl;
    public final String musicUrl;
    public final String actionUrl;
    public final Bitmap bitmap;
    /**
     * The only mutable state; it is not carried over by copy().
     */
    private final Map<String, Object> extras;

    public ShareItem() {
        this(null, null, null, null, null, null, null, null);
    }

    public ShareItem(String text, String imagePath, String imageUrl, String description, String videoUrl, String musicUrl, String actionUrl, Bitmap bitmap) {
        this.text = text;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
        this.description = description;
        this.videoUrl = videoUrl;
        this.musicUrl = musicUrl;
        this.actionUrl = actionUrl;
        this.bitmap = bitmap;
        this.extras = new HashMap<String, Object>();
    }

    public static ShareItemBuilder newBuilder() {
        return new ShareItemBuilder();
    }

    public T asMessage() {
        return null;
    }

    /**
     * Copies the fields into a plain ShareItem; extras are not carried over, and the copy's
     * asMessage returns null.
     */
    public ShareItem copy() {
        return new ShareItem(text, imagePath, imageUrl, description, videoUrl, musicUrl, actionUrl, bitmap);
    }

    public Object getExtra(String key) {
        return this.extras.get(key);
    }

    public boolean hasExtra(String key) {
        return this.extras.containsKey(key);
    }

    /**
     * Returns this for chaining. An existing key is overwritten, and storing a null value still
     * makes hasExtra return true.
     */
    public ShareItem putExtra(String key, Object value) {
        this.extras.put(key, value);

        return this;
    }
}
