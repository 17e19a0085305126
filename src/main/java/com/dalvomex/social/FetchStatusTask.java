package com.dalvomex.social;

/**
 * Reports how two users relate: 0 none, 1 followId follows userId, 2 they follow each other,
 * 3 followId blocked userId.
 */
class FetchStatusTask implements Runnable {

  final RelationManager manager;
  final String          userId;
  final String          followId;
  final DataHandler     handler;

  FetchStatusTask(RelationManager manager, String userId, String followId, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.followId = followId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      handler.postResponse(manager.handler, manager.relationService.getStatus(userId, followId).optInt("status"), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
