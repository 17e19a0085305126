/*
 * The two outcomes the input dialog reports: cancelled, or confirmed with the entered text.
 */
package com.ixdelin.mobile.module.im.widget;

public abstract interface InputCallback
{
  public abstract void onCancel();

  public abstract void onConfirm(String text);
}
