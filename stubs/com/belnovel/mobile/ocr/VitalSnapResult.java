// Stand-in for the native OCR engine's result for one frame (see Module7Interface). The stand-in
// never reads a value, so it makes no record.
package com.belnovel.mobile.ocr;

import com.belnovel.mobile.record.Record;

public final class VitalSnapResult {

    public Record toRecord(OCRPeripheral peripheral) {
        return null;
    }

    @Override
    public String toString() {
        return "VitalSnapResult{no reading}";
    }
}
