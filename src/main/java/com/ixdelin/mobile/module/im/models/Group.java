/*
 * Holds a group's id, title, avatar, owner, member ids and a long timestamp. It is Serializable,
 * and all its fields are Strings, an ArrayList of Strings or a primitive, so the whole object can
 * be serialized.
 */
package com.ixdelin.mobile.module.im.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Group implements Serializable {
    private String avatar;
    private String id;
    /**
     * Declared as ArrayList rather than List, so callers must supply that concrete type.
     */
    private ArrayList<String> members;
    private String owner;
    private String title;
    private long ts;

    public String getAvatar() {
        return this.avatar;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getMembers() {
        return this.members;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getTitle() {
        return this.title;
    }

    public long getTs() {
        return this.ts;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the given reference as-is; later changes to that list show up here.
     */
    public void setMembers(ArrayList<String> members) {
        this.members = members;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        // Prints all six fields; a null members list prints as "null".
        return "Group{id='" + this.id + '\'' + ", title='" + this.title + '\'' + ", avatar='" + this.avatar + '\'' + ", members=" + this.members + ", owner='" + this.owner + '\'' + ", ts=" + this.ts + '}';
    }
}
