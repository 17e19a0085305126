package com.dalvomex.im.entity;

import org.json.JSONObject;

/**
 * Who a message comes from: the sender's id, the group id for a group message, and the kind of
 * conversation the server labels it with (friend, group, stranger, room or system).
 */
public class MessageSource {
    private String id;
    private String gid;
    private String type;

    static MessageSource fromJSONObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        MessageSource source = new MessageSource();
        source.id = json.optString("id", null);
        source.gid = json.optString("gid", null);
        source.type = json.optString("type", null);
        return source;
    }

    JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", id).putOpt("gid", gid).putOpt("type", type);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return json;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public boolean fromFriend() {
        return "friend".equals(type);
    }

    public boolean fromGroup() {
        return "group".equals(type);
    }

    public boolean fromStranger() {
        return "stranger".equals(type);
    }

    public boolean fromRoom() {
        return "room".equals(type);
    }
}
