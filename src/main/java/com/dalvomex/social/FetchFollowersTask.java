/*
 * On run, fetches the followers of userId, narrowed by constraint, from the relation service. It
 * takes the results array through the manager and parses it into Relations, then posts the list or
 * the HermsException to the list handler.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.Relation;

import org.json.JSONObject;

/**
 * Lists the followers of userId.
 */
class FetchFollowersTask implements Runnable {

  final RelationManager manager;
  final String          userId;
  final Constraint      constraint;
  final DataListHandler handler;

  FetchFollowersTask(RelationManager manager, String userId, Constraint constraint, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.constraint = constraint;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.relationService.getFollowers(userId, constraint);
      handler.postResponse(manager.handler, Relation.fromJSONArray(manager.getResultsArray(jsonObject)), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
