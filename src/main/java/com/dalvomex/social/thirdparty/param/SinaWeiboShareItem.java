/*
 * Builds the WeiboMultiMessage for sharing to Sina Weibo. A ready message passed to the
 * constructor is returned unchanged. Otherwise asMessage builds a new message on each call from
 * the common fields, adding a text part, an image part and at most one media part, each only when
 * its field is non-null.
 */
package com.dalvomex.social.thirdparty.param;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.UUID;

public class SinaWeiboShareItem extends ShareItem<WeiboMultiMessage> {
    /**
     * Set only by the WeiboMultiMessage constructor; when it is non-null it overrides the content
     * fields.
     */
    private WeiboMultiMessage message;

    public SinaWeiboShareItem(ShareItem shareItem) {
        this(shareItem.text, shareItem.imagePath, shareItem.imageUrl, shareItem.description, shareItem.videoUrl, shareItem.musicUrl, shareItem.actionUrl, shareItem.bitmap);
    }

    public SinaWeiboShareItem(WeiboMultiMessage message) {
        super();
        this.message = message;
    }

    public SinaWeiboShareItem(String text, String imagePath, String imageUrl, String description, String videoUrl, String musicUrl, String actionUrl, Bitmap bitmap) {
        super(text, imagePath, imageUrl, description, videoUrl, musicUrl, actionUrl, bitmap);
    }

    @Override
    public WeiboMultiMessage asMessage() {
        if (message != null) {
            return message;
        }
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        // Every part is optional; an item with no text, bitmap, videoUrl or musicUrl yields an
        // empty message.
        if (text != null) {
            TextObject msg = new TextObject();
            msg.text = text;
            multiMessage.textObject = msg;
        }
        // Only the in-memory bitmap becomes the image part; imagePath and imageUrl are not used
        // here.
        if (bitmap != null) {
            ImageObject image = new ImageObject();
            image.setImageObject(bitmap);
            image.description = description;
            multiMessage.imageObject = image;
        }
        // mediaObject holds a single object, so video wins over music; with both set, musicUrl is
        // ignored.
        if (videoUrl != null) {
            VideoObject videoObject = new VideoObject();
            // identify gets a fresh random UUID, so two calls on the same item give different
            // identifiers.
            videoObject.identify = UUID.randomUUID().toString();
            videoObject.title = text;
            videoObject.description = description;
            videoObject.actionUrl = actionUrl;
            videoObject.dataUrl = videoUrl;
            multiMessage.mediaObject = videoObject;
        } else if (musicUrl != null) {
            MusicObject musicObject = new MusicObject();
            musicObject.identify = UUID.randomUUID().toString();
            musicObject.title = text;
            musicObject.description = description;
            musicObject.actionUrl = actionUrl;
            musicObject.dataUrl = musicUrl;
            multiMessage.mediaObject = musicObject;
        }
        return multiMessage;
    }
}
