/*
 * Holds one chat message and converts it both ways between its JSON form and its fields, and also
 * recovers a message from a push Intent's string extra. fromJSONObject tolerates missing sections
 * by leaving the matching fields null. toJSONObject writes back only the parts that are set, apart
 * from to and ts, which it always emits.
 */
package com.dalvomex.im.entity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One chat message: {from:{id, gid, type}, to:{id, type}, content:{media, body}, remark, ts,
 * push:{title, body, sound}}. Media 0 is text, 1 an image URL, 2 an audio URL.
 */
public class Message {
    /**
     * Intent extra of a push that carries a chat message, as the message's JSON text.
     */
    private static final String PUSH_EXTRA = "parrot";

    /**
     * Fields are package-private so MessageBuilder in the same package can fill them directly
     * while building an outgoing message.
     */
    MessageSource from;
    String toId;
    String toType;
    Content content;
    String remark;
    long ts;
    JSONObject push;

    public static Message fromJSONObject(JSONObject json) {
        Message message = new Message();
        message.from = MessageSource.fromJSONObject(json.optJSONObject("from"));
        JSONObject to = json.optJSONObject("to");
        if (to != null) {
            message.toId = to.optString("id", null);
            message.toType = to.optString("type", null);
        }
        JSONObject content = json.optJSONObject("content");
        if (content != null) {
            // optInt gives media 0, which is text, when the content object lacks it.
            message.content = new Content(content.optInt("media"), content.optString("body", null));
        }
        message.remark = json.optString("remark", null);
        message.ts = json.optLong("ts");
        message.push = json.optJSONObject("push");
        return message;
    }

    /**
     * The message a push intent carries, or null when it carries none.
     */
    public static Message fromPushIntent(Intent intent) {
        String text = intent == null ? null : intent.getStringExtra(PUSH_EXTRA);
        if (text == null) {
            return null;
        }
        try {
            return fromJSONObject(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            if (from != null) {
                json.put("from", from.toJSONObject());
            }
            // to is always written, as an empty object when neither id nor type is set, because
            // putOpt skips null values.
            json.put("to", new JSONObject().putOpt("id", toId).putOpt("type", toType));
            if (content != null) {
                json.put("content", new JSONObject().put("media", content.media).putOpt("body", content.body));
            }
            json.putOpt("remark", remark);
            // ts is always written, 0 if it was never set.
            json.put("ts", ts);
            json.putOpt("push", push);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so toJSONObject and toString
            // declare no exceptions.
            throw new RuntimeException(e);
        }
        return json;
    }

    public MessageSource getFrom() {
        return from;
    }

    public void setFrom(MessageSource from) {
        this.from = from;
    }

    public Content getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        // Serializes afresh on each call, so the text reflects the current field values.
        return toJSONObject().toString();
    }

    public static class Content {
        private final int media;
        private final String body;

        Content(int media, String body) {
            this.media = media;
            this.body = body;
        }

        public int getMedia() {
            return media;
        }

        public String getBody() {
            return body;
        }
    }
}
