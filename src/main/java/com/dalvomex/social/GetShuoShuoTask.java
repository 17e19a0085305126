/*
 * Fetches one ShuoShuo by id and runs the JSON through manager.checkNotEmptyObject, then posts the
 * ShuoShuo built by ShuoShuo.fromJSONObject. A HermsException from any step is posted instead,
 * with a null result.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.ShuoShuo;

import org.json.JSONObject;

class GetShuoShuoTask implements Runnable {
  final ShuoShuoManager manager;
  final String          shuoShuoId;
  final DataHandler     handler;

  GetShuoShuoTask(ShuoShuoManager manager, String shuoShuoId, DataHandler handler) {
    this.manager = manager;
    this.shuoShuoId = shuoShuoId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.service.getShuoShuo(shuoShuoId);
      manager.checkNotEmptyObject(jsonObject);
      handler.postResponse(manager.handler, ShuoShuo.fromJSONObject(jsonObject), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
