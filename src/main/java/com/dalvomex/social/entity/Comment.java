/*
 * Turns JSON records into Comment objects: one record goes through JSONConvertor, and an array
 * goes through JSONIterator, which calls fromJSONObject for each element. objectId is read with
 * getString, while content is optional and the zan and read flags default to false when missing.
 */
package com.dalvomex.social.entity;

import com.dalvomex.social.EntityFields;
import com.dalvomex.social.HermsException;
import com.dalvomex.social.thirdparty.internal.JSONConvertor;
import com.dalvomex.social.thirdparty.internal.JSONIterator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment on a ShuoShuo, or a like (zan) of it.
 */
public class Comment {

    private String objectId;
    private String content;
    private boolean zan;
    private boolean read;

    public static Comment fromJSONObject(JSONObject json) throws HermsException {
        return new JSONConvertor<Comment>(json).execute(new JSONConvertor.Convertor<Comment>() {
            @Override
            public Comment convert(JSONObject json) throws JSONException {
                Comment comment = new Comment();
                // getString throws JSONException when objectId is absent, so such a record fails
                // to convert rather than yielding a comment without an id.
                comment.objectId = json.getString(EntityFields.OBJECT_ID);
                // The null fallback keeps content null for a missing key, which is typical of a
                // zan, since a like carries no text.
                comment.content = json.optString(EntityFields.CONTENT, null);
                comment.zan = json.optBoolean(EntityFields.ZAN);
                comment.read = json.optBoolean(EntityFields.READ);
                return comment;
            }
        });
    }

    /**
     * Null for an empty array.
     */
    public static List<Comment> fromJSONArray(JSONArray array) throws HermsException {
        return new JSONIterator<Comment>(array).each(new JSONIterator.EachIterator<Comment>() {
            @Override
            public Comment next(JSONObject json) throws HermsException {
                // Each element goes through the single-record converter, so arrays and single
                // records follow the same field rules.
                return fromJSONObject(json);
            }
        }).toList();
    }

    public String getObjectId() {
        return objectId;
    }

    /**
     * objectId can be set after parsing, for example on a comment built locally before the backend
     * has assigned one.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getContent() {
        return content;
    }

    public boolean isZan() {
        return zan;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * read is the one flag that can change after parsing; zan has no setter.
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
