package com.belnovel.mobile.ocr;

import android.graphics.Bitmap;

import com.belnovel.mobile.record.Record;

/**
 * Told of each frame the OCR reads and of the reading it completes.
 */
public interface BelnovelOCRResultListener {

    /**
     * A frame was read; the result may still be partial.
     */
    void didProcessResult(VitalSnapResult result);

    /**
     * The reading is complete: the record made from it, the frame it was read from and the
     * peripheral it was read for.
     */
    void didCompleteReading(Record record, Bitmap image, OCRPeripheral peripheral);
}
