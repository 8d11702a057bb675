package com.belnovel.mobile.ocr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.belnovel.common.GsonUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.BelnovelMobile;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * OCRPeripheral contains information related to a specific peripheral that is supported by OCR
 *
 * @see Peripheral for base class information
 */
public class OCRPeripheral extends Peripheral {

    /**
     * The overlay path is built from these parts as folder, name, subfolder suffix, name, and then
     * file suffix. See getOverlayImagePath.
     */
    private static final String OCR_PERIPHERAL_IMAGE_ASSET_FOLDER = "images/Overlays.xcassets/";
    private static final String OCR_PERIPHERAL_IMAGE_PERIPHERAL_SUBFOLDER_SUFFIX = ".imageset/";
    private static final String PNG_FILE_SUFFIX = ".png";
    /**
     * This is a lazily loaded cache shared by all lookups. Once loadPeripherals has run it is
     * never reloaded.
     */
    private static volatile List<OCRPeripheral> peripherals;
    @SerializedName("ocrPeripheralType")
    @Expose
    private int ocrPeripheralType;
    @SerializedName("overlayName")
    @Expose
    private String overlayImageName;
    @SerializedName("scaleFactor")
    @Expose
    private float overlayScaleFactor;
    @SerializedName("resultRecordPropMapping")
    @Expose
    private String[] resultMap;

    /**
     * Returns the first enabled peripheral with this ID, or null if none matches.
     */
    public static OCRPeripheral getPeripheralForID(int peripheralID) {
        List<OCRPeripheral> allPeripherals = getSupportedPeripherals();

        for (OCRPeripheral p : allPeripherals) {
            if (p.getPeripheralID() == peripheralID) {
                return p;
            }
        }
        return null;
    }

    public static OCRPeripheral getPeripheralForOCRPeripheralType(int aType) {
        List<OCRPeripheral> allPeripherals = getSupportedPeripherals();

        for (OCRPeripheral p : allPeripherals) {
            if (p.getOcrPeripheralType() == aType) {
                return p;
            }
        }
        return null;
    }

    /**
     * Get a list of peripherals based on type.
     *
     * @param aType Peripheral type
     * @return List of OCR peripherals based on type
     * @see com.belnovel.mobile.Peripheral.PeripheralType
     */
    public static List<OCRPeripheral> getPeripheralsForType(Peripheral.PeripheralType aType) {
        List<OCRPeripheral> allPeripherals = getSupportedPeripherals();
        List<OCRPeripheral> returnPeripherals = new ArrayList<OCRPeripheral>();

        for (Peripheral p : allPeripherals) {
            if (p.getType() == aType) {
                // The cast holds because loadPeripherals only adds OCRPeripheral instances.
                returnPeripherals.add((OCRPeripheral) p);
            }
        }
        return returnPeripherals;
    }

    /**
     * Get supported peripherals
     *
     * @return A list of supported sensors
     */
    public static List<OCRPeripheral> getSupportedPeripherals() {
        // An empty list also reaches the lock, but only null triggers a load. So an empty result
        // from a failed load stays empty.
        if (peripherals == null || peripherals.isEmpty()) {
            synchronized (OCRPeripheral.class) {
                if (peripherals == null) {
                    loadPeripherals();
                }
            }
        }
        // Callers get a read-only view and cannot add or remove peripherals.
        return Collections.unmodifiableList(peripherals);
    }

    private static void loadPeripherals() {
        // The list is published only once loading ends, so no other thread sees it while it is
        // being filled. If parsing throws, callers see an empty list rather than null.
        List<OCRPeripheral> loaded = new ArrayList<OCRPeripheral>();
        try (InputStream in = BelnovelMobile.getApplicationContext().getAssets().open("json/ocrdevices.json");
             JsonReader reader = GsonUtil.getInstance().newJsonReader(new InputStreamReader(in))) {

            OCRPeripheral[] devices = GsonUtil.getInstance().fromJson(reader, OCRPeripheral[].class);

            for (OCRPeripheral device : devices) {
                // Disabled devices are left out, so no lookup by ID or type can return them.
                if (!device.isDisabled()) {
                    loaded.add(device);
                }
            }
        } catch (Exception e) {
            BelnovelLog.e(e);
        } finally {
            peripherals = loaded;
        }
    }

    public OCRPeripheral() {
        super(Peripheral.ConnectionType.OCR);
    }

    @Override
    protected void copy(Peripheral p) {
        super.copy(p);
        // p must be an OCRPeripheral, or this cast throws ClassCastException. resultMap shares the
        // same array reference.
        OCRPeripheral ocr = (OCRPeripheral) p;
        this.ocrPeripheralType = ocr.ocrPeripheralType;
        overlayImageName = ocr.overlayImageName;
        overlayScaleFactor = ocr.overlayScaleFactor;
        resultMap = ocr.resultMap;
    }

    @Override
    public boolean equals(Object o) {
        // Equality comes from the base class. This only adds the requirement that o is also an
        // OCRPeripheral.
        return super.equals(o) && o instanceof OCRPeripheral;
    }

    /**
     * Get the asset path of the peripheral overlay image
     *
     * @return Asset path of overlay image.
     */
    public String getOverlayImagePath() {
        StringBuilder sb = new StringBuilder();

        // For an overlay name "abc" this gives "images/Overlays.xcassets/abc.imageset/abc.png".
        sb.append(OCR_PERIPHERAL_IMAGE_ASSET_FOLDER).append(this.getOverlayImageName()).append(
                OCR_PERIPHERAL_IMAGE_PERIPHERAL_SUBFOLDER_SUFFIX).append(
                this.getOverlayImageName()).append(PNG_FILE_SUFFIX);

        return sb.toString();
    }

    /**
     * Get OCRPeripheral type
     *
     * @return peripheral type cast an int
     */
    public int getOcrPeripheralType() {
        return this.ocrPeripheralType;
    }

    protected String getOverlayImageName() {
        return overlayImageName;
    }

    /**
     * Get overlay scale factor
     *
     * @return Scale factor
     */
    public float getOverlayScaleFactor() {
        return overlayScaleFactor;
    }

    /**
     * Get record map
     *
     * @return mapping for record
     */
    public String[] getRecordMap() {
        // This returns the internal array, so changes made by the caller affect this peripheral.
        return resultMap;
    }
}
