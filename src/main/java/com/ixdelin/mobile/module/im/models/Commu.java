/*
 * Holds one row of the conversation list for either a friend or a group. The fragment handlers
 * fill it in stages. The friend and group handlers set id, date, message preview, unread flag and
 * group flag. MembersHandler later adds icon, name, remark name and signature to friend rows.
 * Group rows get name, icon and members straight from the group's data. DateComparator orders rows
 * by the date field.
 */
package com.ixdelin.mobile.module.im.models;

import java.util.ArrayList;

public class Commu {
    /**
     * Timestamp of the latest history message; DateComparator sorts rows by it, largest first.
     */
    private long date;
    /**
     * True when the latest timestamp is newer than the one stored for this id.
     */
    private boolean hasUnreadMessage;
    private String icon;
    private String id;
    private boolean isGroup;
    /**
     * Set only for group rows, so friend rows return null.
     */
    private ArrayList<String> members;
    private String message;
    private String name;
    private String remarkName;
    private String signature;

    public long getDate() {
        return this.date;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this row.
     */
    public ArrayList<String> getMembers() {
        return this.members;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return this.name;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isGroup() {
        return this.isGroup;
    }

    /**
     * The getter keeps the "is" prefix in front of the field name, giving isHasUnreadMessage.
     */
    public boolean isHasUnreadMessage() {
        return this.hasUnreadMessage;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * Stores the reference without copying; GroupsHandler passes the group's own member list.
     */
    public void setMembers(ArrayList<String> members) {
        this.members = members;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        // Prints all ten fields, with nulls shown as "null".
        return "Commu{id='" + this.id + '\'' + ", icon='" + this.icon + '\'' + ", name='" + this.name + '\'' + ", message='" + this.message + '\'' + ", date=" + this.date + ", isGroup=" + this.isGroup + ", members=" + this.members + ", remarkName='" + this.remarkName + '\'' + ", signature='" + this.signature + '\'' + ", hasUnreadMessage=" + this.hasUnreadMessage + '}';
    }
}
