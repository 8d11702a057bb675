// Stand-in for the native OCR engine's watermark data (see Module7Interface): the bytes to hide in
// a read frame and where. The stand-in has none.
package com.belnovel.mobile.ocr;

public final class OCRSteganographyInfo {
    public int byteCount = 0;
    public int xCoordVsTopLeft = 0;
    public int yCoordVsTopLeft = 0;
    public byte[] bytes = new byte[0];
}
