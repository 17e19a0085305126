// Stand-in for the Weibo SDK's WeiboMessage (com.sina.weibo.sdk, served by no registry): a share
// message with one media object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
