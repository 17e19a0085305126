/*
 * On run, deletes the relation with objectId through the manager's relation service and posts
 * either a null result or the HermsException to handler.
 */
package com.dalvomex.social;

class DeleteRelationByIdTask implements Runnable {

  final RelationManager manager;
  final String          objectId;
  final DataHandler     handler;

  DeleteRelationByIdTask(RelationManager manager, String objectId, DataHandler handler) {
    this.manager = manager;
    this.objectId = objectId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.relationService.deleteById(objectId);
      // Null data with a null error signals success.
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
