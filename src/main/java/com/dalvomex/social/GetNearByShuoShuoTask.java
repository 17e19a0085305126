package com.dalvomex.social;

import com.dalvomex.social.entity.ShuoShuo;

import org.json.JSONArray;
import org.json.JSONObject;

class GetNearByShuoShuoTask implements Runnable {
  final ShuoShuoManager manager;
  final double          latitude;
  final double          longitude;
  /**
   * Radius is a long here, while the location search takes a double.
   */
  final long            radius;
  final JSONObject      query;
  final DataListHandler handler;

  GetNearByShuoShuoTask(ShuoShuoManager manager, double latitude, double longitude, long radius,
      JSONObject query, DataListHandler handler) {
    this.manager = manager;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.query = query;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.service.getNearByShuoshuos(latitude, longitude, radius, query);
      JSONArray results = manager.getResultsArray(jsonObject);
      // Only this ShuoShuo query runs checkNotEmpty on the results before parsing. The list and
      // latest tasks pass an empty array straight on.
      manager.checkNotEmpty(results);
      handler.postResponse(manager.handler, ShuoShuo.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
