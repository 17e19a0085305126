/*
 * Fetches the photo list of one ShuoShuo for userId as a JSON array. It posts the list as an
 * ArrayList of strings made by PoetUtils.convertJSONArrayToStringList, or posts the
 * HermsException.
 */
package com.dalvomex.social;

import com.dalvomex.social.thirdparty.internal.PoetUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class GetPhotoListTask implements Runnable {
  final ShuoShuoManager manager;
  final String          userId;
  final String          shuoShuoId;
  final DataListHandler handler;

  GetPhotoListTask(ShuoShuoManager manager, String userId, String shuoShuoId, DataListHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.shuoShuoId = shuoShuoId;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONArray jsonArray = manager.service.getPhotoList(userId, shuoShuoId);
      ArrayList<String> photos;

      try {
        photos = PoetUtils.convertJSONArrayToStringList(jsonArray);
      } catch (JSONException e) {
        throw new HermsException(e);
      }

      handler.postResponse(manager.handler, photos, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
