package com.torrator.android.dyscan;

/**
 * The state of a scan in progress, reported to DyScanView.DyScanResultListener.
 */
public final class DyScanProgressUpdate {
    public final ScanState state;

    public DyScanProgressUpdate(ScanState state) {
        this.state = state;
    }
}
