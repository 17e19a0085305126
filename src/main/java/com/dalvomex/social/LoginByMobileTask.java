/*
 * Logs in with mobile and smsCode through manager.service and posts whatever loginByMobile returns
 * as the result, unchanged. A HermsException is posted as the error with a null result.
 */
package com.dalvomex.social;

class LoginByMobileTask implements Runnable {
  final UserManager manager;
  final DataHandler handler;
  final String mobile;
  final String smsCode;

  LoginByMobileTask(UserManager manager, DataHandler handler, String mobile, String smsCode) {
    this.manager = manager;
    this.handler = handler;
    this.mobile = mobile;
    this.smsCode = smsCode;
  }

  @Override
  public void run() {
    try {
      handler.postResponse(manager.handler, manager.service.loginByMobile(mobile, smsCode), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
