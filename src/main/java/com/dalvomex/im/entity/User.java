/*
 * Reads a JSON array of user records into User objects in array order, keeping only each record's
 * id.
 */
package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * A chat user as list calls give it: {id}.
 */
public class User {
    private String id;

    public static List<User> fromJSONArray(JSONArray array) {
        List<User> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            User item = new User();
            // A missing id is stored as null.
            item.id = array.optJSONObject(i).optString("id", null);
            list.add(item);
        }
        return list;
    }
}
