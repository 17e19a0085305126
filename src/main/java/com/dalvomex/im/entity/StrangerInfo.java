/*
 * Builds a StrangerInfo from one JSON record, copying only its id, which stays null when the key
 * is absent.
 */
package com.dalvomex.im.entity;

import org.json.JSONObject;

/**
 * One conversation partner's record: {id}.
 */
public class StrangerInfo {
    private String id;

    public static StrangerInfo formJSONObject(JSONObject json) {
        StrangerInfo info = new StrangerInfo();
        info.id = json.optString("id", null);
        return info;
    }
}
