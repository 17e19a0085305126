// Stand-in for the Weibo SDK's MusicObject (com.sina.weibo.sdk, served by no registry).
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String dataUrl;
}
