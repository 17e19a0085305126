/*
 * A write-only record of device and app details: every field has a setter and none has a getter,
 * so its values leave the object only through reflective serialization, for example nested inside
 * a ChatRecord body. Fields never set stay null.
 */
package com.ixdelin.mobile.module.support.models;

/**
 * The device and app a chat record is sent from.
 */
public class DeviceInfo {
    private String appId;
    private String appVersion;
    private String appName;
    private String deviceModel;
    private String osVersion;
    private String deviceType;
    private String network;
    /**
     * national and language are separate free strings; nothing here checks or formats either.
     */
    private String national;
    private String language;
    private String sdkVersion;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
