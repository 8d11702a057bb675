package com.belnovel.mobile.ocr;

/**
 * Makes the OCR fragment, which reads frames from the back camera.
 */
final class BelnovelOCRFragmentFactory {

    private BelnovelOCRFragmentFactory() {
    }

    static BelnovelOCRFragment getInstance() {
        return new BelnovelOCRCameraFragment();
    }
}
