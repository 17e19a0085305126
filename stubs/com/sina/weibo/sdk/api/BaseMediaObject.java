// Stand-in for the Weibo SDK's BaseMediaObject (com.sina.weibo.sdk, served by no registry): what a
// Weibo message carries (text, image, music or video).
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
}
