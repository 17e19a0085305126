/*
 * Builds a FriendInfo from one JSON record, copying only its id, which stays null when the key is
 * absent.
 */
package com.dalvomex.im.entity;

import org.json.JSONObject;

/**
 * One conversation partner's record: {id}.
 */
public class FriendInfo {
    private String id;

    public static FriendInfo formJSONObject(JSONObject json) {
        FriendInfo info = new FriendInfo();
        info.id = json.optString("id", null);
        return info;
    }
}
