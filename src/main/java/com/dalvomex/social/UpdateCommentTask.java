/*
 * Sets the read status of one comment through manager.commentService.updateComment. Success posts
 * a null result with a null error, and a HermsException is posted as the error.
 */
package com.dalvomex.social;

class UpdateCommentTask implements Runnable {

  final CommentManager  manager;
  final String          commentId;
  final boolean         readStatus;
  final DataHandler     handler;

  UpdateCommentTask(CommentManager manager, String commentId, boolean readStatus, DataHandler handler) {
    this.manager = manager;
    this.commentId = commentId;
    this.readStatus = readStatus;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.commentService.updateComment(commentId, readStatus);
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
