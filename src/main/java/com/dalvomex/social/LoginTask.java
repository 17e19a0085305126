/*
 * Logs in with username and password through manager.service and posts the value login returns as
 * is. On failure it posts the HermsException with a null result.
 */
package com.dalvomex.social;

class LoginTask implements Runnable {
  final UserManager manager;
  final DataHandler handler;
  final String username;
  final String password;

  LoginTask(UserManager manager, DataHandler handler, String username, String password) {
    this.manager = manager;
    this.handler = handler;
    this.username = username;
    this.password = password;
  }

  @Override
  public void run() {
    try {
      handler.postResponse(manager.handler, manager.service.login(username, password), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
