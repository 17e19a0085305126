/*
 * Fetches a user's ShuoShuo list under constraint through manager.service, passing the two flags
 * that ask for comments and zans to be included. Only the results array, taken by
 * manager.getResultsArray, is converted with ShuoShuo.fromJSONArray and posted. Nothing else in
 * the response is read here. A HermsException is posted as the error with a null list.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.ShuoShuo;

import org.json.JSONArray;
import org.json.JSONObject;

class GetShuoShuoListTask implements Runnable {

  final ShuoShuoManager manager;
  final String userId;
  final Constraint constraint;
  final boolean isContainsComment;
  final boolean isContainsZans;
  final DataListHandler handler;

  GetShuoShuoListTask(ShuoShuoManager manager, String userId, Constraint constraint, boolean isContainsComment, boolean isContainsZans, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.constraint = constraint;
    this.isContainsComment = isContainsComment;
    this.isContainsZans = isContainsZans;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.service.getShuoShuoList(userId, constraint, isContainsComment, isContainsZans);
      JSONArray results = manager.getResultsArray(jsonObject);
      handler.postResponse(manager.handler, ShuoShuo.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
