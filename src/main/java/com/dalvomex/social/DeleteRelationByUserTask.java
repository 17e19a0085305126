/*
 * On run, deletes the relation between userId and targetUserId through the relation service. It
 * then posts null on success, or the HermsException on failure, to handler through the manager's
 * handler.
 */
package com.dalvomex.social;

class DeleteRelationByUserTask implements Runnable {

  final RelationManager manager;
  final String          userId;
  final String          targetUserId;
  final DataHandler     handler;

  DeleteRelationByUserTask(RelationManager manager, String userId, String targetUserId, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.targetUserId = targetUserId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.relationService.deleteByUser(userId, targetUserId);
      // The post comes only after deleteByUser returns without throwing, so success is never
      // reported early.
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
