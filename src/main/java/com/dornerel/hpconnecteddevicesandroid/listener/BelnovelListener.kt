/*
 * Callback contract delivering an OCR record with its peripheral; isGranted defaults to true.
 */
package com.dornerel.hpconnecteddevicesandroid.listener

import com.belnovel.mobile.ocr.OCRPeripheral
import com.belnovel.mobile.record.Record

interface BelnovelListener {
    fun OCRResultCallback(record: Record?, peripheral: OCRPeripheral?,isGranted:Boolean?=true)
}
