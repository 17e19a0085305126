/*
 * Callback for operations that end in cancel, error or success without returning data.
 */
package com.dalvomex.social;

public interface EventListener {
    void onCancel();

    void onError(HermsException e);

    void onSuccess();
}
