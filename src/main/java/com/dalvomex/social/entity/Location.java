/*
 * Turns server JSON into Location objects. fromJSONObject reads one record through a JSONConvertor
 * callback. fromJSONArray passes each array element to fromJSONObject through a JSONIterator and
 * collects the results. Fields are set only inside the parser, and the class offers getters alone.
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
 * A user's place: a GeoJSON point {type: Point, coordinates: [longitude, latitude]}.
 */
public class Location {

    private String objectId;
    private String userId;
    private double longitude;
    private double latitude;

    public static Location fromJSONObject(JSONObject json) throws HermsException {
        return new JSONConvertor<Location>(json).execute(new JSONConvertor.Convertor<Location>() {
            @Override
            public Location convert(JSONObject json) throws JSONException {
                Location location = new Location();
                // objectId and userId are required: getString throws JSONException when either key
                // is absent.
                location.objectId = json.getString(EntityFields.OBJECT_ID);
                location.userId = json.getString(EntityFields.USER_ID);
                // The point sits one level down: the location field is an object whose coordinates
                // array holds longitude first, so [116.4, 39.9] gives longitude 116.4 and latitude
                // 39.9. A missing key or an array shorter than two throws JSONException from
                // org.json's get methods.
                JSONArray coordinates = json.getJSONObject(EntityFields.LOCATION).getJSONArray(EntityFields.COORDINATES);
                location.longitude = coordinates.getDouble(0);
                location.latitude = coordinates.getDouble(1);
                return location;
            }
        });
    }

    /**
     * Null for an empty array.
     */
    public static List<Location> fromJSONArray(JSONArray array) throws HermsException {
        return new JSONIterator<Location>(array).each(new JSONIterator.EachIterator<Location>() {
            @Override
            public Location next(JSONObject json) throws HermsException {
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

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
