// Stand-in for the WeChat SDK's WXImageObject (com.tencent.mm.sdk, served by no registry).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
    public String imageUrl;
    private Bitmap bitmap;

    public WXImageObject() {
    }

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
