package com.dalvomex.im.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds an outgoing message: the push text, the target (a friend, a stranger or a group), an
 * optional remark, then the content, which ends the chain.
 */
public class MessageBuilder {
    private final Message message = new Message();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder();
    }

    public MessageBuilder customPush(String title, String body, String sound) {
        try {
            message.push = new JSONObject().putOpt("title", title).putOpt("body", body).putOpt("sound", sound);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * @param friend true for a friend, false for a stranger (e.g. a customer-service agent)
     */
    public MessageBuilder to(String id, boolean friend) {
        message.toId = id;
        message.toType = friend ? "friend" : "stranger";
        return this;
    }

    public MessageBuilder toGroup(String groupId) {
        message.toId = groupId;
        message.toType = "group";
        return this;
    }

    public MessageBuilder remark(String remark) {
        message.remark = remark;
        return this;
    }

    public Message text(String text) {
        return content(0, text);
    }

    public Message image(String url) {
        return content(1, url);
    }

    public Message audio(String url) {
        return content(2, url);
    }

    private Message content(int media, String body) {
        message.content = new Message.Content(media, body);
        return message;
    }
}
