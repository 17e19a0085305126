/*
 * Fetches one relation by relationId and hands the whole response straight to
 * Relation.formJSONObject. Unlike the lookup by user pair, it does not unwrap a "results" field
 * first. The Relation or the HermsException is posted to the handler.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Relation;

import org.json.JSONObject;

class GetRelationTask implements Runnable {
  final RelationManager manager;
  final String relationId;
  final DataHandler handler;

  GetRelationTask(RelationManager manager, String relationId, DataHandler handler) {
    this.manager = manager;
    this.relationId = relationId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject response = manager.relationService.getRelation(relationId);
      handler.postResponse(manager.handler, Relation.formJSONObject(response), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
