// Stand-in for the Weibo SDK's VideoObject (com.sina.weibo.sdk, served by no registry).
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {
    public String dataUrl;
}
