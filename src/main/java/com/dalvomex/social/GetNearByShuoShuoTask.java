/*
 * Searches through manager.service for ShuoShuo entries within distance of a point, optionally
 * narrowed by tags. Unlike the latest and list queries, this task passes the results array through
 * manager.checkNotEmpty before ShuoShuo.fromJSONArray builds the posted list. A HermsException
 * from the fetch, extraction, check or conversion is posted as the error.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.ShuoShuo;

import org.json.JSONArray;
import org.json.JSONObject;

class GetNearByShuoShuoTask implements Runnable {
  final ShuoShuoManager manager;
  final double          longitude;
  final double          latitude;
  /**
   * Distance is a long here, while the location search takes a double.
   */
  final long            distance;
  /**
   * The tags are forwarded to the service as given; this task neither reads nor checks them.
   */
  final JSONObject      tags;
  final DataListHandler handler;

  GetNearByShuoShuoTask(ShuoShuoManager manager, double longitude, double latitude, long distance,
      JSONObject tags, DataListHandler handler) {
    this.manager = manager;
    this.longitude = longitude;
    this.latitude = latitude;
    this.distance = distance;
    this.tags = tags;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.service.getNearByShuoshuos(longitude, latitude, distance, tags);
      JSONArray results = manager.getResultsArray(jsonObject);
      manager.checkNotEmpty(results);
      handler.postResponse(manager.handler, ShuoShuo.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
