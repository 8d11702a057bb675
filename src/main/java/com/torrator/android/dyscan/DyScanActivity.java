/*
 * onCreate builds one DyScanView, gives it an ActivityResultListener bound to this activity, makes
 * it the content view and shows its overlays. The torch and rotate methods then act on that view
 * and on the window orientation.
 */
package com.torrator.android.dyscan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Hosts a DyScanView and returns the scanned card as the activity result (see
 * ActivityResultListener for the result codes).
 */
public class DyScanActivity extends Activity {

    /**
     * This stays null until onCreate runs, so setTorch and onPause depend on onCreate having run
     * first.
     */
    public DyScanView scanView;
    public boolean rotateEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanView = new DyScanView(this);
        scanView.setResultListener(new ActivityResultListener(this));
        setContentView(scanView);
        scanView.showOverlays();
    }

    public boolean hasTorch() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public void setTorch(boolean enabled) {
        scanView.setTorchEnabled(enabled);
    }

    // Switches between portrait and landscape scanning.
    public void rotate() {
        // Landscape goes to portrait, and any other requested orientation, including the
        // unspecified default, goes to landscape. So the first call from the default switches to
        // landscape.
        setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onPause() {
        // Turns the torch off whenever the activity pauses.
        if (scanView.isTorchEnabled()) {
            setTorch(false);
        }
        super.onPause();
    }
}
