package com.dalvomex.social;

import org.json.JSONObject;

class CreateLocationTask implements Runnable {
  final LocationManager manager;
  final String name;
  final double latitude;
  final double longitude;
  final DataHandler handler;

  CreateLocationTask(LocationManager manager, String name, double latitude, double longitude, DataHandler handler) {
    this.manager = manager;
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject result = manager.locationService.createLocation(name, latitude, longitude);
      // Only the new objectId is posted. optString gives an empty string, not null, if it is
      // absent.
      handler.postResponse(manager.handler, result.optString("objectId"), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
