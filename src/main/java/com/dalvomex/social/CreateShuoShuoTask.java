/*
 * On run, creates the ShuoShuo through the manager's service and posts its objectId, or the
 * HermsException, to handler via the manager's handler.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.ShuoShuo;

/**
 * Uploads a ShuoShuo with its photos and reports its new objectId.
 */
class CreateShuoShuoTask implements Runnable {

  final ShuoShuoManager manager;
  final ShuoShuo        shuoShuo;
  final DataHandler     handler;

  CreateShuoShuoTask(ShuoShuoManager manager, ShuoShuo shuoShuo, DataHandler handler) {
    this.manager = manager;
    this.shuoShuo = shuoShuo;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      // optString gives an empty string if the reply lacks objectId.
      handler.postResponse(manager.handler, manager.service.createShuoShuo(shuoShuo).optString("objectId"), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
