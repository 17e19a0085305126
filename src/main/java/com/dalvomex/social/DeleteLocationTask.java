/*
 * Deletes a location record by objectId through manager.locationService. Success is reported as a
 * null result with a null error, and failure as a null result carrying the HermsException.
 */
package com.dalvomex.social;

class DeleteLocationTask implements Runnable {
  final LocationManager manager;
  final String          objectId;
  final DataHandler     handler;

  DeleteLocationTask(LocationManager manager, String objectId, DataHandler handler) {
    this.manager = manager;
    this.objectId = objectId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.locationService.deleteLocation(objectId);
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
