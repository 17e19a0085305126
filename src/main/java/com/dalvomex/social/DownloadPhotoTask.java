package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.ProgressCallback;

/**
 * Downloads one photo to localPath and reports progress to progressCallback. The handler only
 * learns of completion or failure.
 */
class DownloadPhotoTask implements Runnable {

  final ShuoShuoManager   manager;
  final String            userId;
  final String            albumId;
  final String            photoId;
  final String            localPath;
  final ProgressCallback  progressCallback;
  final DataHandler       handler;

  DownloadPhotoTask(ShuoShuoManager manager, String userId, String albumId, String photoId,
      String localPath, ProgressCallback progressCallback, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.albumId = albumId;
    this.photoId = photoId;
    this.localPath = localPath;
    this.progressCallback = progressCallback;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.service.downloadPhoto(userId, albumId, photoId, localPath, progressCallback);
      // Success carries a null result; the file at localPath is the output.
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
