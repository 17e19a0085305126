package com.dalvomex.social;

import org.json.JSONObject;

/**
 * Background job that creates a comment and reports only its new objectId. The outcome is
 * delivered through handler.postResponse, with manager.handler passed along.
 */
class CreateCommentTask implements Runnable {

  final CommentManager  manager;
  final String          title;
  final String          text;
  final String          imageUrl;
  final boolean         visible;
  final boolean         allowComment;
  final String          location;
  final String          tags;
  final DataHandler     handler;

  CreateCommentTask(CommentManager manager, String title, String text, String imageUrl,
      boolean visible, boolean allowComment, String location, String tags, DataHandler handler) {
    this.manager = manager;
    this.title = title;
    this.text = text;
    this.imageUrl = imageUrl;
    this.visible = visible;
    this.allowComment = allowComment;
    this.location = location;
    this.tags = tags;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.commentService.createComment(title, text, imageUrl, visible,
          allowComment, location, tags);
      // optString yields an empty string, not null, when the response has no objectId.
      handler.postResponse(manager.handler, jsonObject.optString("objectId"), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
