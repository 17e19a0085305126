// Stand-in for the WeChat SDK's WXMediaMessage (com.tencent.mm.sdk, served by no registry): the
// message a share carries; only the members this project uses.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** What a message carries: text, image, music or video. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;
}
