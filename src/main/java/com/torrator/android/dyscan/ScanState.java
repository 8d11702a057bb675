/*
 * Mutable record of scan progress: card fields read so far, confidence, bounds, corners, rotation
 * and torch state. Boxed fields can be null.
 */
package com.torrator.android.dyscan;

import android.graphics.Rect;

public final class ScanState {
    public String number;
    public boolean isChecked;
    public Float confidence;
    public String expiry;
    public Rect bounds;
    public boolean isComplete;
    public Integer rotation;
    public String holderName;
    public int[] corners;
    public boolean isFlipped;
    public int cornerCount;
    public boolean isTorchOn;
}
