package com.dalvomex.social;

import com.dalvomex.social.entity.Location;

import org.json.JSONArray;

/**
 * Finds locations near a point for a user. Radius is a double here, unlike the long in the nearby
 * ShuoShuo search.
 */
class GetNearByLocationsTask implements Runnable {
  final LocationManager manager;
  final String          userId;
  final double          latitude;
  final double          longitude;
  final double          radius;
  final DataListHandler handler;

  GetNearByLocationsTask(LocationManager manager, String userId, double latitude, double longitude, double radius, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONArray array = manager.locationService.getNearByLocations(userId, latitude, longitude, radius);
      // Runs before parsing, so fromJSONArray only sees arrays that passed the check.
      manager.checkNotEmpty(array);
      handler.postResponse(manager.handler, Location.fromJSONArray(array), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
