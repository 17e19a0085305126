/*
 * Builds ShuoShuo posts from server JSON and also serves as a mutable holder, since most fields
 * have setters. fromJSONObject reads one post through a JSONConvertor callback, and only objectId
 * and userId are required. fromJSONArray applies it to each element through a JSONIterator. When
 * the JSON leaves them out, the coordinates keep their -1 default and the photo array stays null.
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
 * A post ("shuoshuo"): text, photos, an optional link, place, tags and shared item, in the friend
 * circle or public. A latitude or longitude of -1 means none.
 */
public class ShuoShuo {

    private String objectId;
    private String userId;
    private String content;
    private String link;
    /**
     * The -1 default survives parsing whenever no location array is present, so 0 stays usable as
     * a real coordinate.
     */
    private double latitude = -1;
    private double longitude = -1;
    private JSONObject tags;
    private String share;
    private boolean friendCircle;
    private UploadedFile[] uploadedFiles;

    public static ShuoShuo fromJSONObject(JSONObject json) throws HermsException {
        return new JSONConvertor<ShuoShuo>(json).execute(new JSONConvertor.Convertor<ShuoShuo>() {
            @Override
            public ShuoShuo convert(JSONObject json) throws JSONException {
                ShuoShuo shuo = new ShuoShuo();
                shuo.objectId = json.getString(EntityFields.OBJECT_ID);
                shuo.userId = json.getString(EntityFields.USER_ID);
                // optString with a null fallback leaves content, link and share null when absent,
                // rather than empty strings.
                shuo.content = json.optString(EntityFields.CONTENT, null);
                shuo.link = json.optString(EntityFields.LINK, null);
                shuo.share = json.optString(EntityFields.SHARE, null);
                shuo.tags = json.optJSONObject(EntityFields.TAGS);
                // A missing or non-boolean friend-circle flag reads as false, which makes the post
                // public.
                shuo.friendCircle = json.optBoolean(EntityFields.FRIEND_CYCLE);
                // Unlike in Location, the point here is a bare array under location, [longitude,
                // latitude]. If the key is missing or holds something other than an array,
                // optJSONArray returns null and both coordinates stay -1. An array with fewer than
                // two numbers throws JSONException.
                JSONArray location = json.optJSONArray(EntityFields.LOCATION);
                if (location != null) {
                    shuo.longitude = location.getDouble(0);
                    shuo.latitude = location.getDouble(1);
                }
                // Each photo entry is a string stored as an UploadedFile's fileName, and data
                // stays null. An empty array yields a zero-length array, while no array at all
                // leaves uploadedFiles null.
                JSONArray photos = json.optJSONArray(EntityFields.PHOTO_PATH);
                if (photos != null) {
                    shuo.uploadedFiles = new UploadedFile[photos.length()];
                    for (int i = 0; i < photos.length(); i++) {
                        shuo.uploadedFiles[i] = new UploadedFile();
                        shuo.uploadedFiles[i].setFileName(photos.getString(i));
                    }
                }
                return shuo;
            }
        });
    }

    /**
     * Null for an empty array.
     */
    public static List<ShuoShuo> fromJSONArray(JSONArray array) throws HermsException {
        return new JSONIterator<ShuoShuo>(array).each(new JSONIterator.EachIterator<ShuoShuo>() {
            @Override
            public ShuoShuo next(JSONObject json) throws HermsException {
                return fromJSONObject(json);
            }
        }).toList();
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public JSONObject getTags() {
        return tags;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public boolean isFriendCircle() {
        return friendCircle;
    }

    public void setFriendCircle(boolean friendCircle) {
        this.friendCircle = friendCircle;
    }

    public UploadedFile[] getUploadedFiles() {
        return uploadedFiles;
    }

    public void setUploadedFiles(UploadedFile[] uploadedFiles) {
        this.uploadedFiles = uploadedFiles;
    }
}
