/*
 * Runnable that shows the view's main overlay, and also its extra overlay when showExtraOverlay is
 * set. It changes view visibility, so it must run on the UI thread.
 */
package com.torrator.android.dyscan;

import android.view.View;

public final class ShowOverlaysTask implements Runnable {
    public final DyScanView view;

    public ShowOverlaysTask(DyScanView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DyScanView scanView = this.view;
        if (scanView.showExtraOverlay) {
            scanView.extraOverlay.setVisibility(View.VISIBLE);
        }
        this.view.overlay.setVisibility(View.VISIBLE);
    }
}
