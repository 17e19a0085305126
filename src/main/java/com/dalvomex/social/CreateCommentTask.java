/*
 * Runs one comment-creation call: run() passes the seven captured values to
 * manager.commentService.createComment and reports back through handler.postResponse on
 * manager.handler. On success only the "objectId" string of the returned JSON is posted, with a
 * null error. A HermsException is posted as the error with a null result.
 */
package com.dalvomex.social;

import org.json.JSONObject;

class CreateCommentTask implements Runnable {

  final CommentManager  manager;
  final String          userId;
  final String          shuoId;
  final String          content;
  final boolean         isZan;
  final boolean         friendCircle;
  final String          toUserId;
  final String          hostUserId;
  final DataHandler     handler;

  CreateCommentTask(CommentManager manager, String userId, String shuoId, String content,
      boolean isZan, boolean friendCircle, String toUserId, String hostUserId, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.shuoId = shuoId;
    this.content = content;
    this.isZan = isZan;
    this.friendCircle = friendCircle;
    this.toUserId = toUserId;
    this.hostUserId = hostUserId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.commentService.createComment(userId, shuoId, content, isZan,
          friendCircle, toUserId, hostUserId);
      // optString yields an empty string, not null, when the response has no "objectId".
      handler.postResponse(manager.handler, jsonObject.optString("objectId"), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
