/*
 * Maps a group chat's JSON record onto a Group, and a JSON array onto a list of them in the same
 * order. Missing members or attributes leave the empty list and empty JSONObject from the field
 * initializers, so parsing never leaves getMembers or getAttributes returning null.
 */
package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A group chat: {id, owner, members:[ids], attributes:{name, url}, ts, messageHistory}.
 */
public class Group {
    private String id;
    private String owner;
    private List<String> members = new ArrayList<>();
    private JSONObject attributes = new JSONObject();
    private long ts;
    private MessageHistory messageHistory;

    public static Group fromJSONObject(JSONObject json) {
        Group group = new Group();
        group.id = json.optString("id", null);
        group.owner = json.optString("owner", null);
        JSONArray members = json.optJSONArray("members");
        // The null check sits in the loop condition, so an absent members array leaves the list
        // empty instead of failing.
        for (int i = 0; members != null && i < members.length(); i++) {
            group.members.add(members.optString(i));
        }
        // Only an object replaces the default; a missing key or a non-object value keeps the empty
        // JSONObject.
        if (json.optJSONObject("attributes") != null) {
            group.attributes = json.optJSONObject("attributes");
        }
        // optLong yields 0 when ts is missing or not a number.
        group.ts = json.optLong("ts");
        group.messageHistory = MessageHistory.fromJSONObject(json.optJSONObject("messageHistory"));
        return group;
    }

    /**
     * Elements are parsed one by one through fromJSONObject, so the returned list keeps the
     * array's order.
     */
    public static List<Group> fromJSONArray(JSONArray array) {
        List<Group> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJSONObject(array.optJSONObject(i)));
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        // Copies the caller's list, so later changes to it don't reach the group; getMembers, by
        // contrast, hands out the live list.
        this.members = new ArrayList<>(members);
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public void setAttributes(JSONObject attributes) {
        this.attributes = attributes;
    }

    public long getTs() {
        return ts;
    }

    public MessageHistory getMessageHistory() {
        return messageHistory;
    }
}
