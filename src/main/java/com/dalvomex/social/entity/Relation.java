/*
 * Parses follow and block records from server JSON. formJSONObject maps a null or empty object to
 * null and otherwise reads the record through a JSONConvertor callback. fromJSONArray runs each
 * element through formJSONObject by way of a JSONIterator.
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
 * followerId follows userId (reverse: userId follows back); black: followerId blocked userId.
 */
public class Relation {

    private String objectId;
    private String userId;
    private String followerId;
    private boolean black;

    /**
     * Null for an empty object: no relation.
     */
    public static Relation formJSONObject(JSONObject json) throws HermsException {
        // Checked before conversion, so {} yields null instead of a JSONException for the missing
        // required keys.
        if (json == null || json.length() == 0) {
            return null;
        }
        return new JSONConvertor<Relation>(json).execute(new JSONConvertor.Convertor<Relation>() {
            @Override
            public Relation convert(JSONObject json) throws JSONException {
                Relation relation = new Relation();
                // objectId, userId and followerId are required; getString throws JSONException if
                // any of them is absent.
                relation.objectId = json.getString(EntityFields.OBJECT_ID);
                relation.userId = json.getString(EntityFields.USER_ID);
                relation.followerId = json.getString(EntityFields.FOLLOWER_ID);
                // optBoolean gives false when black is absent or not readable as a boolean, so a
                // record without the key reads as a plain follow.
                relation.black = json.optBoolean(EntityFields.BLACK);
                return relation;
            }
        });
    }

    /**
     * Null for an empty array.
     */
    public static List<Relation> fromJSONArray(JSONArray array) throws HermsException {
        return new JSONIterator<Relation>(array).each(new JSONIterator.EachIterator<Relation>() {
            @Override
            public Relation next(JSONObject json) throws HermsException {
                // An empty element object becomes null here, the same as for a single record.
                return formJSONObject(json);
            }
        }).toList();
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUserId() {
        return userId;
    }

    public String getFollowerId() {
        return followerId;
    }

    public boolean isBlack() {
        return black;
    }
}
