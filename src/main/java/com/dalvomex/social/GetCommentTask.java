/*
 * Fetches one comment by id from manager.commentService and turns the JSON into a Comment with
 * Comment.fromJSONObject. It posts that Comment, or the HermsException with a null result.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;

import org.json.JSONObject;

class GetCommentTask implements Runnable {

  final CommentManager  manager;
  final String          commentId;
  final DataHandler     handler;

  GetCommentTask(CommentManager manager, String commentId, DataHandler handler) {
    this.manager = manager;
    this.commentId = commentId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.commentService.getComment(commentId);
      handler.postResponse(manager.handler, Comment.fromJSONObject(jsonObject), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
