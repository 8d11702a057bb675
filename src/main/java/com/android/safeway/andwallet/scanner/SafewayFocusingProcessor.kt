package com.android.safeway.andwallet.scanner

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.FocusingProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * This extends the Focus processor and is responsible for focusing on the barcode.
 */
class SafewayFocusingProcessor(detector: Detector<Barcode>, tracker: Tracker<Barcode>) : FocusingProcessor<Barcode>(detector, tracker) {

    override fun selectFocus(detections: Detector.Detections<Barcode?>): Int {
        // Follows the item with the first key among the current detections.
        return detections.detectedItems.keyAt(0)
    }
}
