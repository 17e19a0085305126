/*
 * Builds the SendMessageToWX.Req for WeChat sharing. A ready request is returned unchanged.
 * Otherwise asMessage picks music, video, text or image content by which fields are set. Each
 * builder wraps its media object in a WXMediaMessage and passes it to buildRequest, which sets the
 * transaction and the scene. The timeline extra decides whether the share goes to the timeline or
 * to a chat session.
 */
package com.dalvomex.social.thirdparty.param;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;

public class WechatShareItem extends ShareItem<SendMessageToWX.Req> {
    private SendMessageToWX.Req request;

    public WechatShareItem(ShareItem shareItem) {
        this(shareItem.text, shareItem.imagePath, shareItem.imageUrl, shareItem.description, shareItem.videoUrl, shareItem.musicUrl, shareItem.actionUrl, shareItem.bitmap);
        // Carries the timeline flag across. When the source has none, the key is stored with a
        // null value, which buildRequest treats as a session share.
        putExtra(EXTRA_TIMELINE, shareItem.getExtra(EXTRA_TIMELINE));
    }

    public WechatShareItem(SendMessageToWX.Req request) {
        super();
        this.request = request;
    }

    public WechatShareItem(String text, String imagePath, String imageUrl, String description, String videoUrl, String musicUrl, String actionUrl, Bitmap bitmap) {
        super(text, imagePath, imageUrl, description, videoUrl, musicUrl, actionUrl, bitmap);
    }

    private SendMessageToWX.Req buildTextRequest() {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = text;
        msg.mediaObject = textObj;
        msg.description = description;
        return buildRequest(msg);
    }

    private SendMessageToWX.Req buildRequest(WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds as text, so two requests built in
        // the same millisecond get the same id.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        // Only Boolean.TRUE selects the timeline; a missing key, null, false or the string "true"
        // all give a session.
        req.scene = hasExtra(EXTRA_TIMELINE) && Boolean.TRUE.equals(getExtra(EXTRA_TIMELINE))
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    private SendMessageToWX.Req buildImageRequest() {
        WXImageObject imageObj = new WXImageObject();

        // With a bitmap the object is rebuilt from it; otherwise the empty object created above is
        // used.
        if (bitmap != null) {
            imageObj = new WXImageObject(bitmap);
        }
        // A local path wins over a URL; when imagePath is null, imageUrl is assigned even if it is
        // also null.
        if (imagePath == null) {
            imageObj.imageUrl = imageUrl;
        } else {
            imageObj.imagePath = imagePath;
        }

        WXMediaMessage msg = new WXMediaMessage();// 用 WXImageObject 对象初始化一个 WXMediaMessage 对象
        msg.title = text;
        msg.mediaObject = imageObj;
        return buildRequest(msg);
    }

    private SendMessageToWX.Req buildMusicRequest() {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = text;
        msg.description = description;
        return buildRequest(msg);
    }

    private SendMessageToWX.Req buildVideoRequest() {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = video;
        msg.title = text;
        msg.description = description;
        return buildRequest(msg);
    }

    /**
     * Precedence: a prebuilt request, then musicUrl, then videoUrl. Only when there is no image
     * path, image URL or bitmap does the item become a text share; otherwise it is an image share.
     * Example: text plus imageUrl gives an image request with the text as its title.
     */
    @Override
    public SendMessageToWX.Req asMessage() {
        if (request != null) {
            return request;
        }
        if (musicUrl != null) {
            return buildMusicRequest();
        }
        if (videoUrl != null) {
            return buildVideoRequest();
        }
        if (imagePath == null && imageUrl == null && bitmap == null) {
            return buildTextRequest();
        } else {
            return buildImageRequest();
        }
    }
}
