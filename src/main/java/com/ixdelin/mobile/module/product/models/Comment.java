/*
 * Holds one product review as Gson reads it, with each field bound by @SerializedName to a JSON
 * key. All keys match their field names except "username", which fills userName. Because it
 * implements Serializable, instances can be written by standard Java serialization, for example as
 * an Intent extra.
 */
package com.ixdelin.mobile.module.product.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 评论
 */
public class Comment implements Serializable {
    @SerializedName("billNum")
    private String billNum;
    /**
     * The JSON key is the lowercase "username", while the field and its accessors use userName.
     */
    @SerializedName("username")
    private String userName;
    /**
     * score is a float, so fractional values such as 4.5 are kept.
     */
    @SerializedName("score")
    private float score;
    /**
     * 评论内容
     */
    @SerializedName("content")
    private String content;
    /**
     * createdAt is read as a long number.
     */
    @SerializedName("createdAt")
    private long createdAt;
    /**
     * status and type are plain int codes, and this class gives them no meaning.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    /**
     * memId and productId are ints, while billNum is kept as a String.
     */
    @SerializedName("memId")
    private int memId;
    @SerializedName("productId")
    private int productId;

    public String getBillNum() {
        return billNum;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getMemId() {
        return memId;
    }

    public int getProductId() {
        return productId;
    }

    public float getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setMemId(int memId) {
        this.memId = memId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the three string fields and leaving the numbers bare.
        return "Comment{" +
                "billNum='" + billNum + '\'' +
                ", userName='" + userName + '\'' +
                ", score=" + score +
                ", content='" + content + '\'' +
                ", createdAt=" + createdAt +
                ", status=" + status +
                ", type=" + type +
                ", memId=" + memId +
                ", productId=" + productId +
                '}';
    }
}
