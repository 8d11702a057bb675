/*
 * Receives barcode updates from a Mobile Vision tracker and forwards each readable value, with its
 * format, to AddGiftCardViewModel.
 */
package com.android.safeway.andwallet.scanner

import android.util.Log
import com.android.safeway.andwallet.viewmodel.AddGiftCardViewModel
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeTracker<T>
    (private val giftCardViewModel: AddGiftCardViewModel) : Tracker<T>() {
    private var barcode: Barcode? = null

    /**
     * Method to detect and update the barcode and it updates to the model
     */
    override fun onUpdate(detectionResults: Detector.Detections<T>, item: T) {
        // The item is kept as the latest Barcode, and the view model is called only when its
        // rawValue is non-null, so detections without a raw value are dropped.
        barcode = item as Barcode?
        Log.i(TAG, "New barcode detected: " + barcode?.rawValue.toString() + " - " + barcode?.format)
        if (barcode?.rawValue != null) {
            giftCardViewModel.updateBarcodeData(barcode?.rawValue, barcode?.format)
        }
    }

    companion object {
        private const val TAG = "BarcodeTracker"
    }
}
