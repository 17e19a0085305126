/*
 * Fetches the latest ShuoShuo entries under constraint from manager.service and takes the results
 * array with manager.getResultsArray. It converts that array with ShuoShuo.fromJSONArray and posts
 * the list; unlike the nearby search, nothing checks for an empty array first. A HermsException is
 * posted as the error.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.ShuoShuo;

import org.json.JSONArray;
import org.json.JSONObject;

class GetLatestShuoShuoTask implements Runnable {
  final ShuoShuoManager manager;
  final Constraint      constraint;
  final DataListHandler handler;

  GetLatestShuoShuoTask(ShuoShuoManager manager, Constraint constraint, DataListHandler handler) {
    this.manager = manager;
    this.constraint = constraint;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.service.getLatestShuoShuo(constraint);
      JSONArray results = manager.getResultsArray(jsonObject);
      handler.postResponse(manager.handler, ShuoShuo.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
