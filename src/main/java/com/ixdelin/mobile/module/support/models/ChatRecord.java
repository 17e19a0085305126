package com.ixdelin.mobile.module.support.models;

/**
 * Body of help/cu_service_new/chatsRecord: opens a session between a user and a customer service.
 */
public class ChatRecord {
    private String cuServiceId;
    private String userId;
    private int status;
    private DeviceInfo deviceInfo;

    public void setCuServiceId(String cuServiceId) {
        this.cuServiceId = cuServiceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
