/*
 * Requests an SMS code for mobile through manager.service. Nothing from the call is posted, so
 * success posts a null result and failure posts the HermsException.
 */
package com.dalvomex.social;

class GetSmsCodeTask implements Runnable{
  final UserManager manager;
  final String mobile;
  final DataHandler handler;

  GetSmsCodeTask(UserManager manager, String mobile, DataHandler handler) {
    this.manager = manager;
    this.mobile = mobile;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      manager.service.getSmsCode(mobile);
      handler.postResponse(manager.handler, null, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
