/*
 * Holds one customer-service entry. Identity and display fields are read-only once deserialized,
 * while description, lastMessageTs, online and hasUnreadMessage have setters so they can be
 * changed in place after loading. toString prints only id, name and online, leaving out icon,
 * description and timestamps.
 */
package com.ixdelin.mobile.module.support.models;

/**
 * One entry of help/cu_service_new; its objectId is also the agent's chat id. online, lastMessageTs,
 * hasUnreadMessage and a last-message description are filled in from the chat client.
 */
public class CustomerService {
    private String objectId;
    private String name;
    private String icon;
    private String description;
    private String updatedAt;
    /**
     * A plain long with no unit conversion here; 0 until setLastMessageTs is called.
     */
    private long lastMessageTs;
    private boolean online;
    private boolean hasUnreadMessage;

    public String getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Overwrites the loaded description in place; no separate field keeps the earlier value.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public long getLastMessageTs() {
        return lastMessageTs;
    }

    public void setLastMessageTs(long lastMessageTs) {
        this.lastMessageTs = lastMessageTs;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isHasUnreadMessage() {
        return hasUnreadMessage;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    @Override
    public String toString() {
        return "CustomerService{objectId='" + objectId + "', name='" + name + "', online=" + online + '}';
    }
}
