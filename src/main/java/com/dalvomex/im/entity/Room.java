/*
 * Reads a JSON array of room records into Room objects in array order, keeping only each record's
 * id.
 */
package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * A chat room as list calls give it: {id}.
 */
public class Room {
    private String id;

    public static List<Room> fromJSONArray(JSONArray array) {
        List<Room> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Room item = new Room();
            // A missing id is stored as null.
            item.id = array.optJSONObject(i).optString("id", null);
            list.add(item);
        }
        return list;
    }
}
