package com.torrator.android.dyscan;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class RotateOrTorchClickListener implements View.OnClickListener {

    public final DyScanActivity activity;

    public RotateOrTorchClickListener(DyScanActivity dyScanActivity) {
        this.activity = dyScanActivity;
    }

    // The shared button rotates when only rotation is available and toggles the torch when only the torch is
    @Override
    public final void onClick(View view) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        DyScanActivity dyScanActivity = this.activity;
        // A tap acts only when exactly one of rotation and torch is available; when both or
        // neither are, it does nothing.
        if (dyScanActivity.rotateEnabled && !dyScanActivity.hasTorch()) {
            dyScanActivity.rotate();
        } else if (!dyScanActivity.rotateEnabled && dyScanActivity.hasTorch()) {
            dyScanActivity.setTorch(!dyScanActivity.scanView.isTorchEnabled());
        }
    }
}
