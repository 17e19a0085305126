/*
 * Filters progress reports so that onProgress only sees strictly increasing values above the last
 * one, starting from 0. A repeated or lower value returns true without calling it.
 */
package com.dalvomex.social.thirdparty.internal;

public abstract class ProgressCallback {
    private Integer lastProgress = 0;

    public abstract boolean onProgress(int progress);
    
    boolean updateProgress(Integer progress) {
        if (progress > lastProgress) {
            lastProgress = progress;
            return onProgress(progress);
        }
        return true;
    }
}
