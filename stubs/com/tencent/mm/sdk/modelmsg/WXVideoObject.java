// Stand-in for the WeChat SDK's WXVideoObject (com.tencent.mm.sdk, served by no registry).
package com.tencent.mm.sdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
    public String videoUrl;
}
