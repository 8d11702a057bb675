/*
 * Wraps a call to the scan view's updateView so the refresh can be posted or scheduled as a
 * Runnable.
 */
package com.torrator.android.dyscan;

public final class ViewUpdateTask implements Runnable {
    public final DyScanView view;

    public ViewUpdateTask(DyScanView scanView) {
        this.view = scanView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.updateView();
    }
}
