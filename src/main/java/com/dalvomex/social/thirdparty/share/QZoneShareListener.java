/*
 * Adapts Tencent SDK callbacks for Qzone shares to an EventListener: cancel goes to onCancel,
 * completion to onSuccess without inspecting the response, and a UiError to onError as a
 * HermsException with the error's code and message.
 */
package com.dalvomex.social.thirdparty.share;

import com.dalvomex.social.EventListener;
import com.dalvomex.social.HermsException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QZoneShareListener implements IUiListener {
    final QZoneShareProvider provider;
    final EventListener listener;

    QZoneShareListener(QZoneShareProvider provider, EventListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onComplete(Object response) {
        listener.onSuccess();
    }

    @Override
    public void onError(UiError e) {
        listener.onError(new HermsException(e.errorCode, e.errorMessage));
    }
}
