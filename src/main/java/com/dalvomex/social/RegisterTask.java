/*
 * Registers username and password through manager.service and posts the object register returns,
 * without conversion. A HermsException becomes the posted error, with a null result.
 */
package com.dalvomex.social;

class RegisterTask implements Runnable {
  final UserManager manager;
  final DataHandler handler;
  final String username;
  final String password;

  RegisterTask(UserManager manager, DataHandler handler, String username, String password) {
    this.manager = manager;
    this.handler = handler;
    this.username = username;
    this.password = password;
  }

  @Override
  public void run() {
    try {
      handler.postResponse(manager.handler, manager.service.register(username, password), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
