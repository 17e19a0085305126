/*
 * Builds the location REST requests under /maxsocial/location. These upload a point, delete or
 * read one by objectId, list a user's locations and query nearby ones. Every request gets
 * SessionHeaders.buildHeaders(). Single-object calls return a JSONObject, and the two list calls
 * return a JSONArray.
 */
package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.JSONBuilder;
import com.dalvomex.social.thirdparty.internal.PoetRequest;
import com.dalvomex.social.thirdparty.internal.PoetRestClient;
import com.dalvomex.social.thirdparty.internal.PoetUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationService extends Service {
    private String baseUrl;
    private PoetRestClient restClient;

    public LocationService(String baseUrl) {
        this.baseUrl = baseUrl;
        restClient = new PoetRestClient();
    }

    /**
     * 上传用户的地理位置。
     *
     * @return {@link JSONObject}
     * @throws HermsException
     */
    public JSONObject createLocation(String userId, double longitude, double latitude)
            throws HermsException {
        // Coordinates are checked by the inherited checkLocation before userId is checked, so the
        // coordinate check runs first even when userId is also null.
        checkLocation(longitude, latitude);
        PoetUtils.assertNotNull(userId, EntityFields.USER_ID);
        String url = String.format("%s/maxsocial/location", baseUrl);
        // Wraps the point as type Point with a coordinates array in longitude, latitude order. For
        // example, ("u1", 116.4, 39.9) posts userId u1 and a location whose coordinates are built
        // from 116.4 and then 39.9.
        JSONObject location = new JSONBuilder().putAlways("type", "Point")
                .putAlways("coordinates", PoetUtils.convertToJSONArray(longitude, latitude))
                .build();
        JSONObject body = new JSONBuilder().putAlways(EntityFields.USER_ID, userId)
                .putAlways(EntityFields.LOCATION, location).build();
        PoetRequest request = PoetRequest.newBuilder().url(url).post(body)
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * 删除地理位置
     *
     * @throws HermsException
     */
    public JSONObject deleteLocation(String objectId) throws HermsException {
        PoetUtils.assertNotNull(objectId, EntityFields.OBJECT_ID);
        // Shares its URL with getLocation, and only the verb differs.
        String url = String.format("%s/maxsocial/location/objectId/%s", baseUrl, objectId);
        PoetRequest request = PoetRequest.newBuilder().url(url).delete()
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public JSONObject getLocation(String objectId) throws HermsException {
        PoetUtils.assertNotNull(objectId, EntityFields.OBJECT_ID);
        String url = String.format("%s/maxsocial/location/objectId/%s", baseUrl, objectId);
        PoetRequest request = PoetRequest.newBuilder().url(url).get()
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * 获取指定用户的地理位置。
     *
     * @return {@link JSONArray}
     * @throws HermsException
     */
    public JSONArray getLocationByUserId(String userId) throws HermsException {
        PoetUtils.assertNotNull(userId, EntityFields.USER_ID);
        // userId goes into the path, so this is a GET with no body.
        String url = String.format("%s/maxsocial/location/userId/%s", baseUrl, userId);
        PoetRequest request = PoetRequest.newBuilder().url(url).get()
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONArray(request);
    }

    /**
     * 获取附近的人
     *
     * @param userId    用户唯一标识
     * @param longitude <div class="zh-CN">经度</div>
     * @param latitude  <div class="zh-CN">纬度</div>
     * @param distance  <div class="zh-CN">距离</div>
     * @throws HermsException
     */
    public JSONArray getNearByLocations(String userId, double longitude, double latitude,
            double distance) throws HermsException {
        checkLocation(longitude, latitude);
        PoetUtils.assertNotNull(userId, EntityFields.USER_ID);
        // The query parameters travel in the POST body, not in the URL.
        String url = String.format("%s/maxsocial/location/near", baseUrl);
        // Unlike createLocation, the nearby query sends longitude, latitude and distance as flat
        // fields rather than as a Point object.
        JSONObject body = new JSONBuilder().putAlways(EntityFields.USER_ID, userId)
                .putAlways(EntityFields.LONGITUDE, longitude)
                .putAlways(EntityFields.LATITUDE, latitude)
                .putAlways(EntityFields.DISTANCE, distance)
                .build();
        PoetRequest request = PoetRequest.newBuilder().url(url).post(body)
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONArray(request);
    }
}
