/*
 * Holds one chat message: text content, an optional image URL, an audio URL with an int audioTime,
 * and the speaker's avatar, name, remark name and signature. speakId and timestamp identify the
 * sender and the time. isMe marks the local user's own messages. The class has only fields,
 * getters and setters, so nothing ties the content, image and audio fields together. Any mix of
 * them may be set, and unset strings stay null.
 */
package com.ixdelin.mobile.module.im.models;

public class Message {
    /**
     * Primitive field, so it reads 0 until setAudioTime is called.
     */
    private int audioTime;
    private String audioUrl;
    private String avatar;
    private String content;
    private String imageUrl;
    /**
     * Primitive flag, false by default, so a message counts as someone else's unless setIsMe(true)
     * is called.
     */
    private boolean isMe;
    private String name;
    private String remarkName;
    private String signature;
    private String speakId;
    /**
     * Primitive long, 0 until set.
     */
    private long timestamp;

    public int getAudioTime() {
        return this.audioTime;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getContent() {
        return this.content;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getSpeakId() {
        return this.speakId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The getter has the same name as the field, with no extra "is" prefix.
     */
    public boolean isMe() {
        return this.isMe;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Named setIsMe to pair with the isMe getter above.
     */
    public void setIsMe(boolean isMe) {
        this.isMe = isMe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSpeakId(String speakId) {
        this.speakId = speakId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Lists all eleven fields; null strings print as "null".
        return "Message{audioTime=" + this.audioTime + ", avatar='" + this.avatar + '\'' + ", name='" + this.name + '\'' + ", content='" + this.content + '\'' + ", imageUrl='" + this.imageUrl + '\'' + ", audioUrl='" + this.audioUrl + '\'' + ", timestamp=" + this.timestamp + ", isMe=" + this.isMe + ", speakId='" + this.speakId + '\'' + ", remarkName='" + this.remarkName + '\'' + ", signature='" + this.signature + '\'' + '}';
    }
}
