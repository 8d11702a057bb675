/*
 * Click handler that calls the Embrace pre-click hook, then flips the torch by passing the inverse
 * of the scan view's current torch state to setTorch. Unlike the rotate-or-torch listener, it does
 * not check hasTorch first.
 */
package com.torrator.android.dyscan;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class TorchToggleListener implements View.OnClickListener {

    public final DyScanActivity activity;

    public TorchToggleListener(DyScanActivity dyScanActivity) {
        this.activity = dyScanActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        DyScanActivity dyScanActivity = this.activity;
        dyScanActivity.setTorch(!dyScanActivity.scanView.isTorchEnabled());
    }
}
