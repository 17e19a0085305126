/*
 * Creates a location record for userId at the given coordinates through manager.locationService.
 * It posts the new record's "objectId" string, or the HermsException, through handler.postResponse
 * on manager.handler.
 */
package com.dalvomex.social;

import org.json.JSONObject;

class CreateLocationTask implements Runnable {
  final LocationManager manager;
  final String userId;
  final double longitude;
  final double latitude;
  final DataHandler handler;

  CreateLocationTask(LocationManager manager, String userId, double longitude, double latitude, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.longitude = longitude;
    this.latitude = latitude;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject result = manager.locationService.createLocation(userId, longitude, latitude);
      // If the response has no "objectId", optString returns an empty string.
      handler.postResponse(manager.handler, result.optString("objectId"), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
