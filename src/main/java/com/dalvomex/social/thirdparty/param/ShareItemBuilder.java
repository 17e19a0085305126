/*
 * Collects share fields through chained setters and creates a plain ShareItem from them; fields
 * that are never set stay null. The result still needs a platform subclass such as WechatShareItem
 * to produce a message, because ShareItem.asMessage returns null. Each createShareItem call takes
 * the values current at that moment, so the builder can be reused.
 */
package com.dalvomex.social.thirdparty.param;

import android.graphics.Bitmap;

public class ShareItemBuilder {

    private String text;
    private String imagePath;
    private String imageUrl;
    private String description;
    private String videoUrl;
    private String musicUrl;
    private String actionUrl;
    private Bitmap bitmap;

    public ShareItemBuilder actionUrl(String url) {
        this.actionUrl = url;
        return this;
    }

    /**
     * Stored as musicUrl, which decides the music layouts in the platform items.
     */
    public ShareItemBuilder audioUrl(String url) {
        this.musicUrl = url;
        return this;
    }

    public ShareItemBuilder bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public ShareItem createShareItem() {
        return new ShareItem(this.text, this.imagePath, this.imageUrl, this.description, this.videoUrl, this.musicUrl,
                this.actionUrl, this.bitmap);
    }

    public ShareItemBuilder description(String description) {
        this.description = description;
        return this;
    }

    public ShareItemBuilder imagePath(String path) {
        this.imagePath = path;
        return this;
    }

    public ShareItemBuilder imageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public ShareItemBuilder text(String text) {
        this.text = text;
        return this;
    }

    /**
     * Sets videoUrl, which the WeChat and Weibo items use for video content.
     */
    public ShareItemBuilder vdeoUrl(String url) {
        this.videoUrl = url;
        return this;
    }

}
