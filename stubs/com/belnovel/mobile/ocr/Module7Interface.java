// Stand-in for the native OCR engine that reads device displays from camera frames (loaded through
// JNI in the shipped SDK, not available here). Written from the OCR fragment that calls it: it
// accepts frames but never recognises a reading, so OCR keeps reading until the user leaves.
package com.belnovel.mobile.ocr;

import android.graphics.Bitmap;

public final class Module7Interface {

    private Module7Interface() {
    }

    /**
     * The most values one reading has: the three lines of a blood pressure display.
     */
    public static int getMaxResultLines() {
        return 3;
    }

    public static OCRPeripheralParams setDefaultParameters(int ocrPeripheralType) {
        return new OCRPeripheralParams();
    }

    public static OCRPeripheralParams setParametersWithUnits(int ocrPeripheralType, int[] preferredMeasures) {
        return new OCRPeripheralParams();
    }

    public static void setNativeModuleDebugModeOn() {
    }

    public static void setNativeModuleDebugModeOff() {
    }

    public static void disableConvergenceTimeout() {
    }

    public static void loadBitmapArrays(Bitmap bitmap) {
    }

    public static VitalSnapResult doOCR() {
        return new VitalSnapResult();
    }

    /**
     * True while the engine wants more frames; the stand-in never converges.
     */
    public static boolean shouldContinueVitalSnapResult(VitalSnapResult result) {
        return true;
    }

    public static OCRSteganographyInfo getSteganographyBytes() {
        return new OCRSteganographyInfo();
    }

    public static void getDecoratedImage(Bitmap bitmap) {
    }
}
