package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches unread comments for one ShuoShuo and user with sinceId. All three ids go to the service
 * as given.
 */
class GetUnReadCommentsTask implements Runnable {

  final CommentManager    manager;
  final String            shuoShuoId;
  final String            userId;
  final String            sinceId;
  final DataListHandler   handler;

  GetUnReadCommentsTask(CommentManager manager, String shuoShuoId, String userId, String sinceId, DataListHandler handler) {
    this.manager = manager;
    this.shuoShuoId = shuoShuoId;
    this.userId = userId;
    this.sinceId = sinceId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.commentService.getUnReadComments(shuoShuoId, userId, sinceId);
      // Like GetCommentsTask, the array is parsed with no emptiness check.
      JSONArray results = manager.getResultsArray(jsonObject);
      handler.postResponse(manager.handler, Comment.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
