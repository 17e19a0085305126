// Stand-in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk, served by no registry): a share
// message with text, image and one media object.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
