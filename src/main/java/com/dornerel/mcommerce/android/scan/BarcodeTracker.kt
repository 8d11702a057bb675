/*
 * Tracker that forwards each updated detection, cast to Barcode, to the scan view model as its raw
 * value and format.
 */
package com.dornerel.mcommerce.android.scan

import android.util.Log
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeTracker<T> constructor(private val scanViewModel: GlobalScanViewModel) : Tracker<T>() {

    private var barcode : Barcode? = null

    override fun onUpdate(detectionResults: Detector.Detections<T>?, item: T) {
        // The nullable cast accepts a null item; any other non-Barcode type throws.
        barcode = item as Barcode?
        Log.i(TAG,"New barcode detected: " + barcode?.rawValue + " - "+barcode?.format)
        scanViewModel.updateBarcodeData(barcode?.rawValue,barcode?.format)
    }

    companion object {
        private const val TAG = "BarcodeTracker"
    }

}
