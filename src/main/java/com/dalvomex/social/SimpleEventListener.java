package com.dalvomex.social;

/**
 * In most cases we need to implement {@code EventListener} but don't want to care whether onCancel would be executed
 * or not. So {@code SimpleEventListener} only leaves {@code onSuccess} and {@code onFailure} to implement.
 */
public abstract class SimpleEventListener implements EventListener {

    /**
     * Does nothing; cancellation is ignored.
     */
    @Override
    public final void onCancel() {
    }

}
