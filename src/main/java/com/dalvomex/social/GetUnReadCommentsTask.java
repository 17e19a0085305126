/*
 * Queries manager.commentService for unread comments and extracts the results array with
 * manager.getResultsArray. The list built by Comment.fromJSONArray is posted to the list handler
 * whatever its size, since no empty check is made. A HermsException from the query or the parsing
 * is posted as the error with a null list.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the unread comments by userId, toUserId and hostUserId. All three ids go to the service
 * as given.
 */
class GetUnReadCommentsTask implements Runnable {

  final CommentManager    manager;
  final String            userId;
  final String            toUserId;
  final String            hostUserId;
  final DataListHandler   handler;

  GetUnReadCommentsTask(CommentManager manager, String userId, String toUserId, String hostUserId, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.toUserId = toUserId;
    this.hostUserId = hostUserId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.commentService.getUnReadComments(userId, toUserId, hostUserId);
      JSONArray results = manager.getResultsArray(jsonObject);
      handler.postResponse(manager.handler, Comment.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
