/*
 * Wraps a Message parsed from a history record and exposes its content and timestamp, with
 * toMessage handing back the wrapped instance itself.
 */
package com.dalvomex.im.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A stored message as the history calls return it (same JSON form as {@link Message}).
 */
public class MessageHistory {
    private final Message message;

    private MessageHistory(Message message) {
        this.message = message;
    }

    static MessageHistory fromJSONObject(JSONObject json) {
        // Null in, null out; Friend and Group rely on this for an absent messageHistory.
        return json == null ? null : new MessageHistory(Message.fromJSONObject(json));
    }

    public static List<MessageHistory> fromJSONArray(JSONArray array) {
        List<MessageHistory> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // A non-object element becomes a null entry, which keeps list positions aligned with
            // the array.
            list.add(fromJSONObject(array.optJSONObject(i)));
        }
        return list;
    }

    public Message.Content getContent() {
        return message.getContent();
    }

    public long getTs() {
        return message.getTs();
    }

    public Message toMessage() {
        return message;
    }
}
