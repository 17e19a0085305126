/*
 * Data holder for an app update record, with nested AppDownLoadUrl links, force and release flags,
 * and long timestamps.
 */
package com.ixdelin.mobile.module.common.models;

public class AppUpdateBean {

    public int userId;
    public int id;
    public long updatedAt;

    public AppDownLoadUrl downloads;
    public int status;
    public long createdAt;
    public boolean force;
    public long expiredAt;
    public String trace;
    public String versionCode;
    public String version;
    public boolean release;
    public int platform;
}
