/*
 * Turns a JSON array of friend records into Friend objects in array order, each holding the
 * friend's id and, when the record has one, the last message wrapped as a MessageHistory.
 */
package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A friend as the friend list gives it: {id, messageHistory: the last message, if any}.
 */
public class Friend {
    private String id;
    private MessageHistory messageHistory;

    public static List<Friend> fromJSONArray(JSONArray array) {
        List<Friend> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            Friend friend = new Friend();
            friend.id = json.optString("id", null);
            // A missing messageHistory leaves this field null, because
            // MessageHistory.fromJSONObject returns null for null input.
            friend.messageHistory = MessageHistory.fromJSONObject(json.optJSONObject("messageHistory"));
            list.add(friend);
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
