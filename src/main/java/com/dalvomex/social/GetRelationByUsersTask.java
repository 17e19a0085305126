/*
 * Looks up the relation between userId and targetUserId and takes the nested "results" object from
 * the response. It posts the Relation built by Relation.formJSONObject, or the HermsException on
 * failure.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Relation;

import org.json.JSONException;
import org.json.JSONObject;

class GetRelationByUsersTask implements Runnable {
  final RelationManager manager;
  final String userId;
  final String targetUserId;
  final DataHandler handler;

  GetRelationByUsersTask(RelationManager manager, String userId,
                         String targetUserId, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.targetUserId = targetUserId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject response = manager.relationService.getRelation(userId, targetUserId);
      JSONObject results;
      try {
        // getJSONObject throws when "results" is missing or is not an object. That JSONException
        // is wrapped so the case is posted through the handler as a HermsException.
        results = response.getJSONObject("results");
      } catch (JSONException e) {
        throw new HermsException(e);
      }
      handler.postResponse(manager.handler, Relation.formJSONObject(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
