/*
 * Asks manager.service to delete the photo for userId and shuoShuoId. Success is posted with both
 * result and error null, so the error argument is the only sign of how the call ended.
 */
package com.dalvomex.social;

class DeletePhotoTask implements Runnable {
  final ShuoShuoManager manager;
  final String          userId;
  final String          shuoShuoId;
  final DataHandler     handler;

  DeletePhotoTask(ShuoShuoManager manager, String userId, String shuoShuoId, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.shuoShuoId = shuoShuoId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.service.deletePhoto(userId, shuoShuoId);
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
