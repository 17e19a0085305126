/*
 * Data holder for two download link strings: url and apk_url.
 */
package com.ixdelin.mobile.module.common.models;

public class AppDownLoadUrl {
    public String url;
    public String apk_url;
}
