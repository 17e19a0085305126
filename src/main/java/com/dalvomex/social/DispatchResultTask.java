/*
 * Hands a single result to its DataHandler, with error taking precedence. It calls onError when
 * error is non-null, and otherwise onSuccess with result, even a null one.
 */
package com.dalvomex.social;

class DispatchResultTask implements Runnable {
  final DataHandler    handler;
  final HermsException error;
  final Object         result;

  DispatchResultTask(DataHandler handler, HermsException error, Object result) {
    this.handler = handler;
    this.error = error;
    this.result = result;
  }

  @Override
  public void run() {
    if (error != null) {
      handler.onError(error);
    } else {
      //noinspection unchecked
      handler.onSuccess(result);
    }
  }
}
