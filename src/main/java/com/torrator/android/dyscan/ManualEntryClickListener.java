/*
 * Click handler that calls the Embrace pre-click hook, then finishes the activity with result code
 * 5 and an empty intent. The failure mapping never yields 5, so the caller can tell this exit
 * apart from scan failures.
 */
package com.torrator.android.dyscan;

import android.content.Intent;
import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class ManualEntryClickListener implements View.OnClickListener {

    public final DyScanActivity activity;

    public ManualEntryClickListener(DyScanActivity dyScanActivity) {
        this.activity = dyScanActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        Intent intent = new Intent();
        this.activity.setResult(5, intent);
        this.activity.finish();
    }
}
