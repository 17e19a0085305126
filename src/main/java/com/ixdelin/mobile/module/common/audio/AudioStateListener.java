/*
 * Receives AudioRecorder's prepare, start and stop events; discarding a clip fires none of them.
 */
package com.ixdelin.mobile.module.common.audio;

public interface AudioStateListener {
    void onRecordPrepare();
    void onRecordStart();
    void onRecordStop();
}
