package com.dalvomex.social;

class DeletePhotoTask implements Runnable {
  final ShuoShuoManager manager;
  final String          userId;
  final String          photoId;
  final DataHandler     handler;

  DeletePhotoTask(ShuoShuoManager manager, String userId, String photoId, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.photoId = photoId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.service.deletePhoto(userId, photoId);
      // Success posts a null result and a null error, so callers tell success only by the absence
      // of an error.
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
