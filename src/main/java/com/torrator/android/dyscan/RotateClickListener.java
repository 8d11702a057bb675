/*
 * Click handler that calls the Embrace pre-click hook, then asks the activity to rotate. Unlike
 * the shared rotate-or-torch button, it checks neither rotateEnabled nor hasTorch.
 */
package com.torrator.android.dyscan;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class RotateClickListener implements View.OnClickListener {

    public final DyScanActivity activity;

    public RotateClickListener(DyScanActivity dyScanActivity) {
        this.activity = dyScanActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        this.activity.rotate();
    }
}
