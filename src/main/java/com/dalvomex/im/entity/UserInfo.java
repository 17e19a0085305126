/*
 * Reads the signed-in user's friend ids from a JSON record into a list; no other field of the
 * record is read.
 */
package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in user's chat record: {id, friends:[ids]}.
 */
public class UserInfo {
    private final List<String> friends = new ArrayList<>();

    public static UserInfo fromJSONObject(JSONObject json) {
        UserInfo info = new UserInfo();
        JSONArray friends = json.optJSONArray("friends");
        // An absent friends array leaves the list empty; each element is taken with optString, so
        // a non-string id is kept as its text form.
        for (int i = 0; friends != null && i < friends.length(); i++) {
            info.friends.add(friends.optString(i));
        }
        return info;
    }

    public List<String> getFriends() {
        return friends;
    }
}
