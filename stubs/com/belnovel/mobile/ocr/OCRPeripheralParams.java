// Stand-in for the native OCR engine's frame parameters for one device type (see
// Module7Interface): the size of the frame it reads and where the viewfinder sits on screen.
// The stand-in uses one portrait layout for every device.
package com.belnovel.mobile.ocr;

public final class OCRPeripheralParams {
    public int inputImageWidth = 640;
    public int inputImageHeight = 480;
    public double widthOfViewfinderVsInputImage = 1.0;
    public double widthOfViewfinderVsScreen = 0.8;
    public double viewfinderAspectRatio = 4.0 / 3.0;
    public double viewfinderTopEdgeAsPercentOfWindow = 0.2;
    public float flashBrightness = 0f;
}
