/*
 * Turns a scan outcome into the hosting activity's result, then finishes the activity. Success
 * returns RESULT_OK (-1) with the card under the scanResult extra. Failure returns a code derived
 * from the reason, with an empty intent. Progress updates are ignored.
 */
package com.torrator.android.dyscan;

import android.content.Intent;

public final class ActivityResultListener implements DyScanView.DyScanResultListener {

    public final DyScanActivity activity;

    public ActivityResultListener(DyScanActivity dyScanActivity) {
        this.activity = dyScanActivity;
    }

    @Override
    public final void onSuccess(CreditCard creditCard) {
        Intent intent = new Intent();
        intent.putExtra("com.torrator.android.dyscan.scanResult", creditCard);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    @Override
    public final void onProgressUpdate(DyScanProgressUpdate dyScanProgressUpdate) {
    }

    // Maps the scan failure reason to the activity result code
    @Override
    public final void onFailure(int i) {
        Intent intent = new Intent();
        // Reasons 2, 3 and 4 keep their value and 5 becomes 6. Any other reason, such as 1, falls
        // through to 0 (RESULT_CANCELED).
        int i2 = 2;
        if (i != 2) {
            i2 = 3;
            if (i != 3) {
                i2 = 4;
                if (i != 4) {
                    i2 = i != 5 ? 0 : 6;
                }
            }
        }
        this.activity.setResult(i2, intent);
        this.activity.finish();
    }
}
