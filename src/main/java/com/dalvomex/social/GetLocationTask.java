/*
 * Fetches one location by objectId and runs the JSON through manager.checkNotEmptyObject, then
 * builds a Location with Location.fromJSONObject and posts it. A HermsException from the fetch,
 * the check or the conversion is posted instead, with a null result.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Location;

import org.json.JSONObject;

class GetLocationTask implements Runnable {
  final LocationManager manager;
  final String          objectId;
  final DataHandler     handler;

  GetLocationTask(LocationManager manager, String objectId, DataHandler handler) {
    this.manager = manager;
    this.objectId = objectId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.locationService.getLocation(objectId);
      manager.checkNotEmptyObject(jsonObject);
      handler.postResponse(manager.handler, Location.fromJSONObject(jsonObject), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
