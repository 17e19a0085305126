package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Someone chatted with who is no friend (e.g. a customer-service agent), as the stranger list
 * gives it: {id, messageHistory: the last message, if any}.
 */
public class Stranger {
    private String id;
    private MessageHistory messageHistory;

    public static List<Stranger> fromJSONArray(JSONArray array) {
        List<Stranger> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            Stranger stranger = new Stranger();
            stranger.id = json.optString("id", null);
            stranger.messageHistory = MessageHistory.fromJSONObject(json.optJSONObject("messageHistory"));
            list.add(stranger);
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public MessageHistory getMessageHistory() {
        return messageHistory;
    }
}
