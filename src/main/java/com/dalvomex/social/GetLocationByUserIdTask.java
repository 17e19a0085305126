/*
 * Fetches every location record for userId as a JSON array and passes it through
 * manager.checkNotEmpty. It then converts the array with Location.fromJSONArray and posts the
 * list. Any HermsException raised along the way, including any from that check, is posted as the
 * error.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Location;

import org.json.JSONArray;

class GetLocationByUserIdTask implements Runnable {
  final LocationManager manager;
  final String          userId;
  final DataListHandler handler;

  GetLocationByUserIdTask(LocationManager manager, String userId, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONArray array = manager.locationService.getLocationByUserId(userId);
      manager.checkNotEmpty(array);
      handler.postResponse(manager.handler, Location.fromJSONArray(array), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
