package com.dalvomex.social;

class CreateRelationTask implements Runnable {
  final RelationManager manager;
  final DataHandler handler;
  final String fromUserId;
  final String toUserId;
  final boolean isFollow;
  final boolean isBlack;

  CreateRelationTask(RelationManager manager, DataHandler handler,
                     String fromUserId, String toUserId, boolean isFollow, boolean isBlack) {
    this.manager = manager;
    this.handler = handler;
    this.fromUserId = fromUserId;
    this.toUserId = toUserId;
    this.isFollow = isFollow;
    this.isBlack = isBlack;
  }

  @Override
  public void run() {
    try {
      // The createRelation result is posted as returned. isFollow and isBlack go to the service
      // untouched and are not checked here.
      handler.postResponse(manager.handler,
          manager.relationService.createRelation(fromUserId, toUserId, isFollow, isBlack), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
