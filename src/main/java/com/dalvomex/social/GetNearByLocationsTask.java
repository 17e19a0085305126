/*
 * Searches for location records for userId within distance of a longitude and latitude, and posts
 * the matches as a Location list. The service returns a bare JSON array, so no results-array
 * extraction happens before manager.checkNotEmpty and Location.fromJSONArray. Any HermsException
 * is posted as the error with a null list.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Location;

import org.json.JSONArray;

/**
 * Finds locations near a point for a user. Distance is a double here, unlike the long in the nearby
 * ShuoShuo search.
 */
class GetNearByLocationsTask implements Runnable {
  final LocationManager manager;
  final String          userId;
  final double          longitude;
  final double          latitude;
  /**
   * This value is passed to the service unchanged; no range or sign check is made here.
   */
  final double          distance;
  final DataListHandler handler;

  GetNearByLocationsTask(LocationManager manager, String userId, double longitude, double latitude, double distance, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.longitude = longitude;
    this.latitude = latitude;
    this.distance = distance;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONArray array = manager.locationService.getNearByLocations(userId, longitude, latitude, distance);
      manager.checkNotEmpty(array);
      handler.postResponse(manager.handler, Location.fromJSONArray(array), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
