/*
 * Downloads one photo, identified by userId, objectId and fileName, to localPath through
 * manager.service. progressCallback is passed to that call so progress can be reported during the
 * transfer. Afterwards a null result is posted on success, or the HermsException on failure.
 */
package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.ProgressCallback;

class DownloadPhotoTask implements Runnable {

  final ShuoShuoManager   manager;
  final String            userId;
  final String            objectId;
  final String            fileName;
  final String            localPath;
  final ProgressCallback  progressCallback;
  final DataHandler       handler;

  DownloadPhotoTask(ShuoShuoManager manager, String userId, String objectId, String fileName,
      String localPath, ProgressCallback progressCallback, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.objectId = objectId;
    this.fileName = fileName;
    this.localPath = localPath;
    this.progressCallback = progressCallback;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      // Only a HermsException is caught; any other exception thrown here escapes run() and nothing
      // is posted.
      manager.service.downloadPhoto(userId, objectId, fileName, localPath, progressCallback);
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
