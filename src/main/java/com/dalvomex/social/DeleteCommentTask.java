/*
 * Deletes one comment by id through manager.commentService. Success posts a null result with a
 * null error, and failure posts a null result with the HermsException.
 */
package com.dalvomex.social;

class DeleteCommentTask implements Runnable {

  final CommentManager  manager;
  final String          commentId;
  final DataHandler     handler;

  DeleteCommentTask(CommentManager manager, String commentId, DataHandler handler) {
    this.manager = manager;
    this.commentId = commentId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.commentService.deleteComment(commentId);
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
