/*
 * Delivers a finished list query to its DataListHandler. A non-null error goes to onError, and
 * only when error is null is onSuccess called with the list, which may itself be null.
 */
package com.dalvomex.social;

import java.util.List;

class DispatchListResultTask implements Runnable {
  final DataListHandler handler;
  final HermsException  error;
  final List            list;

  DispatchListResultTask(DataListHandler handler, HermsException error, List list) {
    this.handler = handler;
    this.error = error;
    this.list = list;
  }

  @Override
  public void run() {
    if (error != null) {
      handler.onError(error);
    } else {
      //noinspection unchecked
      handler.onSuccess(list);
    }
  }
}
