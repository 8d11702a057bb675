/*
 * FocusingProcessor that always focuses on the detected item with the lowest key, since keyAt(0)
 * of the detections' sparse array returns its smallest key.
 */
package com.dornerel.mcommerce.android.scan

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.FocusingProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class SafewayFocusingProcessor constructor(detector: Detector<Barcode>, tracker: Tracker<Barcode>) :
        FocusingProcessor<Barcode>(detector, tracker){
    override fun selectFocus(detections: Detector.Detections<Barcode>): Int {
       return detections.detectedItems.keyAt(0)
    }
}
