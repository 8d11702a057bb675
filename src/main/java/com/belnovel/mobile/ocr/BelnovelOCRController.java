package com.belnovel.mobile.ocr;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentTransaction;

import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Unit;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * BelnovelOCRController provides a method of utilizing BelnovelOCR without the use of {@link BelnovelOCRActivity}
 */

public final class BelnovelOCRController {

    private static final String OCR_FRAGMENT_TAG = "ocrFragTagBelnovel";
    /**
     * These fields hold the peripheral and units that this controller passes to its fragment.
     */
    private OCRPeripheral mPeripheral;
    /**
     * Null means no unit is set. Otherwise the length is Module7Interface.getMaxResultLines(),
     * index 0 holds the unit ordinal, and -1 marks lines without a unit.
     */
    private int[] units;
    private static final boolean isDebug = false;
    /**
     * Forwards fragment callbacks to the client listener. Results are dropped if no listener was
     * set or if it has been garbage collected.
     */
    private final BelnovelOCRResultListener OCR_RESULT_LISTENER = new BelnovelOCRResultListener() {
        @Override
        public void didProcessResult(VitalSnapResult result) {
            BelnovelOCRResultListener listener = wResultListener.get();
            if (listener != null) {
                listener.didProcessResult(result);
            }
        }

        @Override
        public void didCompleteReading(Record result, Bitmap image, OCRPeripheral peripheral) {
            BelnovelOCRResultListener listener = wResultListener.get();
            if (listener != null) {
                listener.didCompleteReading(result, image, peripheral);
            }
        }
    };
    /**
     * The referent starts as null, so callbacks before setListener are dropped.
     */
    private WeakReference<BelnovelOCRResultListener> wResultListener = new WeakReference<BelnovelOCRResultListener>(null);
    private BelnovelOCRFragment mFragment = null;

    /**
     * Creates an OCRController for use of the OCR system without having to use {@link BelnovelOCRActivity}
     *
     * @param aPeripheral OCR Peripheral
     * @return BelnovelOCRController
     */
    public static BelnovelOCRController initWithOCRPeripheral(OCRPeripheral aPeripheral) {
        if (aPeripheral != null) {
            return new BelnovelOCRController(aPeripheral);
        } else {
            throw new NullPointerException("The OCRPeripheral passed was null");
        }
    }

    /**
     * @param aPeripheral OCR Peripheral
     * @param units       The glucose unit to use
     * @return BelnovelOCRController
     */
    public static BelnovelOCRController initWithOCRPeripheral(OCRPeripheral aPeripheral, Unit.Glucose units) {
        if (aPeripheral != null) {
            return new BelnovelOCRController(aPeripheral, units);
        } else {
            throw new NullPointerException("The OCRPeripheral passed was null");
        }
    }

    /**
     * @param aPeripheral OCR Peripheral
     * @param units       The temperature unit to use
     * @return BelnovelOCRController
     */
    public static BelnovelOCRController initWithOCRPeripheral(OCRPeripheral aPeripheral, Unit.Temperature units) {
        if (aPeripheral != null) {
            return new BelnovelOCRController(aPeripheral, units);
        } else {
            throw new NullPointerException("The OCRPeripheral passed was null");
        }
    }

    /**
     * Creates a BelnovelOCRController from the OCRPeripheral type
     *
     * @param aPeripheralType The peripheral type for initializing OCR
     * @return BelnovelOCRController
     * {@link OCRPeripheral}
     */
    public static BelnovelOCRController initWithOCRPeripheralType(int aPeripheralType) {
        // The null resolves to the Unit.Glucose overload and leaves units null.
        return initWithOCRPeripheralType(aPeripheralType, null);
    }

    /**
     * Creates a BelnovelOCRController from the OCRPeripheral type
     *
     * @param aPeripheralType The peripheral type for initializing OCR
     * @param units           the glucose unit to use
     * @return BelnovelOCRController
     */
    public static BelnovelOCRController initWithOCRPeripheralType(int aPeripheralType, Unit.Glucose units) {
        OCRPeripheral peripheral = OCRPeripheral.getPeripheralForOCRPeripheralType(aPeripheralType);
        if (peripheral != null) {
            return initWithOCRPeripheral(peripheral, units);
        } else {
            // Both unknown and disabled types end up here, because disabled peripherals are never
            // loaded.
            throw new IllegalArgumentException("Invalid OCR peripheral type");
        }
    }

    /**
     * Creates a BelnovelOCRController from the the peripheralId type
     *
     * @param aPeripheralId The peripheral id for initializing OCR
     * @return BelnovelOCRController
     */
    public static BelnovelOCRController initWithPeripheralId(int aPeripheralId) {
        OCRPeripheral peripheral = OCRPeripheral.getPeripheralForID(aPeripheralId);
        if (peripheral != null) {
            return initWithOCRPeripheral(peripheral);
        } else {
            throw new IllegalArgumentException("Invalid OCR peripheral type");
        }
    }

    /**
     * Creates a BelnovelOCRController from the the peripheralId type
     *
     * @param aPeripheralId The peripheral id for initializing OCR
     * @param units         the glucose unit to use
     * @return BelnovelOCRController
     */
    public static BelnovelOCRController initWithPeripheralId(int aPeripheralId, Unit.Glucose units) {
        OCRPeripheral peripheral = OCRPeripheral.getPeripheralForID(aPeripheralId);
        if (peripheral != null) {
            return initWithOCRPeripheral(peripheral, units);
        } else {
            throw new IllegalArgumentException("Invalid OCR peripheral type");
        }
    }

    public static BelnovelOCRController initWithPeripheralId(int aPeripheralId, Unit.Temperature units) {
        OCRPeripheral peripheral = OCRPeripheral.getPeripheralForID(aPeripheralId);
        if (peripheral != null) {
            return initWithOCRPeripheral(peripheral, units);
        } else {
            throw new IllegalArgumentException("Invalid OCR peripheral type");
        }
    }

    /**
     * Returns the converged record of the OCR fragment
     *
     * @return Record
     */
    final Record getConvergedRecord() {
        // injectOCRFragment must have run first. Until then mFragment is null.
        return mFragment.getConvergedRecord();
    }

    private BelnovelOCRController(OCRPeripheral aPeripheral) {
        mPeripheral = aPeripheral;
        units = null;
    }

    private BelnovelOCRController(OCRPeripheral aPeripheral, Unit.Glucose units) {
        mPeripheral = aPeripheral;
        if (units == null) {
            this.units = null;
        } else {
            // For example, with 3 result lines and a unit ordinal of 1, units becomes [1, -1, -1].
            this.units = new int[Module7Interface.getMaxResultLines()];
            Arrays.fill(this.units, -1);
            this.units[0] = units.ordinal();
        }
    }

    private BelnovelOCRController(OCRPeripheral aPeripheral, Unit.Temperature units) {
        mPeripheral = aPeripheral;
        if (units == null) {
            this.units = null;
        } else {
            this.units = new int[Module7Interface.getMaxResultLines()];
            Arrays.fill(this.units, -1);
            this.units[0] = units.ordinal();
        }
    }

    /**
     * @param fragTrans     FragmentTransaction
     * @param wrapperViewId id of the view the OCR fragment is added to
     * @return FragmentTransaction
     */
    public FragmentTransaction injectOCRFragment(FragmentTransaction fragTrans, int wrapperViewId) {
        // Each call replaces mFragment. The caller must commit the returned transaction for the
        // fragment to be added.
        mFragment = BelnovelOCRFragmentFactory.getInstance();
        mFragment.setDebugMode(isDebug);
        mFragment.setPeripheral(mPeripheral, units);
        mFragment.setResultListener(OCR_RESULT_LISTENER);

        fragTrans.add(wrapperViewId, mFragment, OCR_FRAGMENT_TAG);

        return fragTrans;
    }

    /**
     * Restarts the BelnovelOCRController and BelnovelFragment
     */
    public void restartOCR() {
        // This reapplies this controller's peripheral and units.
        mFragment.setPeripheral(mPeripheral, units);
        mFragment.restartOCR();
    }

    /**
     * Set listener for BelnovelOCRController result callback events
     *
     * @param aListener BelnovelOCRController Listener {@link BelnovelOCRResultListener}
     */
    public void setListener(BelnovelOCRResultListener aListener) {
        // Only a weak reference is kept, so the caller must hold its own reference to the
        // listener.
        wResultListener = new WeakReference<BelnovelOCRResultListener>(aListener);
    }
}
