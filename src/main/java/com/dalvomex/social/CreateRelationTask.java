package com.dalvomex.social;

class CreateRelationTask implements Runnable {
  final RelationManager manager;
  final DataHandler handler;
  final String fromUserId;
  final String toUserId;
  final boolean isFollow;
  final boolean isMutual;

  CreateRelationTask(RelationManager manager, DataHandler handler,
                     String fromUserId, String toUserId, boolean isFollow, boolean isMutual) {
    this.manager = manager;
    this.handler = handler;
    this.fromUserId = fromUserId;
    this.toUserId = toUserId;
    this.isFollow = isFollow;
    this.isMutual = isMutual;
  }

  @Override
  public void run() {
    try {
      // The createRelation result is posted as returned. isFollow and isMutual go to the service
      // untouched and are not checked here.
      handler.postResponse(manager.handler,
          manager.relationService.createRelation(fromUserId, toUserId, isFollow, isMutual), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
