/*
 * Hosts two full-size overlay views, both hidden at first, holds the scan screen's torch state and
 * keeps the listener that scan results go to. showOverlays and setTorchEnabled post their
 * follow-up tasks to the view's message queue rather than running them at once, so that work runs
 * on the UI thread. setTorchEnabled switches the torch of the first camera that reports a flash
 * unit.
 */
package com.torrator.android.dyscan;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The scanning view: holds the overlays and the torch state and reports results to its
 * DyScanResultListener.
 */
public class DyScanView extends FrameLayout {

    public interface DyScanResultListener {
        void onSuccess(CreditCard creditCard);

        void onProgressUpdate(DyScanProgressUpdate dyScanProgressUpdate);

        void onFailure(int reason);
    }

    public final View overlay;
    public final View extraOverlay;
    public boolean showExtraOverlay;
    public DyScanResultListener resultListener;
    /**
     * Last torch mode that was set without error; it stays unchanged when no camera has a flash
     * and becomes false when camera access fails.
     */
    private boolean torchEnabled;

    public DyScanView(Context context) {
        this(context, null);
    }

    public DyScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new View(context);
        extraOverlay = new View(context);
        overlay.setVisibility(View.GONE);
        extraOverlay.setVisibility(View.GONE);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // extraOverlay is added last, so FrameLayout draws it above overlay whenever both are
        // visible.
        addView(extraOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultListener(DyScanResultListener listener) {
        this.resultListener = listener;
    }

    public void showOverlays() {
        post(new ShowOverlaysTask(this));
    }

    public void updateView() {
        invalidate();
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void setTorchEnabled(boolean enabled) {
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // Boolean.TRUE.equals counts a missing flash entry as no flash; the break stops at
                // the first camera with a flash, so only that torch is switched.
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, enabled);
                    torchEnabled = enabled;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // Set to false whatever mode was asked for, since the torch state after the failure is
            // unknown.
            torchEnabled = false;
        }
        // Posted after every attempt, including failures and devices without a flash, so the
        // update task runs in each case.
        post(new ViewUpdateTask(this));
    }
}
