/*
 * Runs one OCR reading for a peripheral chosen by the intent's id and returns the result to the
 * caller. onCreate reads the id, optional glucose or temperature unit and optional image path from
 * the extras. An unknown id only shows a dialog that cancels the activity; otherwise initOCR
 * builds the controller, which must exist before the camera-permission step adds its fragment to
 * the container. When a reading completes, the listener returns the record and peripheral and, if
 * a path was given, writes the image there as PNG.
 */
package com.belnovel.mobile.ocr;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.Peripheral;
import com.belnovel.mobile.record.Record;
import com.belnovel.mobile.record.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BelnovelOCRActivity extends FragmentActivity {
    public static final String PERIPHERAL_KEY = "peripheral";
    public static final String RECORD_KEY = "record";
    public static final String IMAGE_KEY = "image";
    public static final String IMAGE_PATH = "image_path";
    public static final String PERIPHERAL_ID = "peripheral_id";
    public static final String TEMPERATURE_UNIT_KEY = "temperature_unit_key";
    public static final String GLUCOSE_UNIT_KEY = "gluecose_unit_key";
    /**
     * Sent as the result code in place of RESULT_OK when the image cannot be saved; its value
     * differs from both RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int ERROR_WRITING_FILE = 10;  // for a case where the app could not write the image file
    public static final int ACTION_READ_OCR = 99;
    /**
     * Set only once, by initOCR; the permission callback dereferences it, so initOCR must run
     * before the permission request is launched.
     */
    private BelnovelOCRController ocr;
    private AlertDialog peripheralDialog;
    private Uri imageUri;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. A denial cancels and finishes; a grant adds the OCR fragment just
     * as onCreate does when permission is already held.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    Toast.makeText(this.getApplicationContext(), "Camera permission denied!", Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    // Proceed with OCR initialization
                    FragmentManager fm = this.getSupportFragmentManager();
                    ocr.injectOCRFragment(fm.beginTransaction(), R.id.ocr_container).commit();
                }
            });

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // The extras are assumed present; a missing bundle would fail at the first getInt.
        Bundle bundle = getIntent().getExtras();
        this.setContentView(R.layout.activity_ocr);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // getInt returns 0 when the key is absent, and that id then goes through the lookup below
        // like any other.
        int peripheralId = bundle.getInt(PERIPHERAL_ID);
        // Units are optional; a null unit makes initOCR fall back to the controller with no unit.
        Unit.Glucose glucoseUnit = (bundle.containsKey(GLUCOSE_UNIT_KEY) ? (Unit.Glucose) bundle.get(GLUCOSE_UNIT_KEY) : null);
        Unit.Temperature temperatureUnit = (bundle.containsKey(TEMPERATURE_UNIT_KEY) ? (Unit.Temperature) bundle.get(TEMPERATURE_UNIT_KEY) : null);


        // A null path leaves imageUri null, and then the completion listener writes no image and
        // adds no IMAGE_KEY extra.
        String imageStr = getIntent().getStringExtra(IMAGE_PATH);
        if (imageStr != null) {
            imageUri = Uri.parse(imageStr);
        } else {
            imageUri = null;
        }

        OCRPeripheral peripheral = OCRPeripheral.getPeripheralForID(peripheralId);

        // No activity result is set until the user presses Ok, which cancels and finishes.
        if (peripheral == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage("Peripheral Id not recognized")
                    .setPositiveButton("Ok", (di, which) -> {
                        di.dismiss();
                        setResult(RESULT_CANCELED);
                        finish();
                    });
            peripheralDialog = builder.create();
            peripheralDialog.show();
        } else {
            // Initialize OCR
            this.initOCR(peripheral, glucoseUnit, temperatureUnit);

            // Check for camera permission and request if not granted
            if (checkSelfPermission("android.permission.CAMERA") != 0) {
                cameraPermissionLauncher.launch("android.permission.CAMERA");
            } else {
                // Proceed with OCR initialization
                FragmentManager fm = this.getSupportFragmentManager();
                ocr.injectOCRFragment(fm.beginTransaction(), R.id.ocr_container).commit();
            }
        }
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
        // The dialog exists only for an unrecognized id; it is dismissed whenever the activity
        // pauses.
        if (peripheralDialog != null) {
            peripheralDialog.dismiss();
        }
    }

    /**
     * Picks the controller overload from the peripheral type and the unit that matches it. A
     * glucose meter with a glucose unit or a thermometer with a temperature unit gets that unit;
     * any other mix, such as a glucose meter with only a temperature unit, gets none.
     */
    private void initOCR(OCRPeripheral peripheral, Unit.Glucose glucoseUnit, Unit.Temperature temperatureUnit) {
        if (ocr == null) {
            if (peripheral.getType().equals(Peripheral.PeripheralType.GlucoseMeter) && glucoseUnit != null) {
                ocr = BelnovelOCRController.initWithOCRPeripheral(peripheral, glucoseUnit);
            } else if (peripheral.getType().equals(Peripheral.PeripheralType.Thermometer) && temperatureUnit != null) {
                ocr = BelnovelOCRController.initWithOCRPeripheral(peripheral, temperatureUnit);
            } else {
                ocr = BelnovelOCRController.initWithOCRPeripheral(peripheral);
            }
            // The controller keeps the listener only through a WeakReference, so this activity's
            // resultListener field is what keeps it reachable.
            ocr.setListener(resultListener);
        }
    }

    private final BelnovelOCRResultListener resultListener = new BelnovelOCRResultListener() {
        @Override
        public void didProcessResult(VitalSnapResult result) {
        }

        @Override
        public void didCompleteReading(Record record, Bitmap image, OCRPeripheral peripheral) {
            // Record and peripheral are returned even when saving the image fails.
            Intent extras = new Intent();
            extras.putExtra(PERIPHERAL_KEY, peripheral);
            extras.putExtra(RECORD_KEY, record);

            int result = RESULT_OK;

            if (imageUri != null) {
                // Only the URI's path is used, so the image path extra must name a writable file
                // path.
                File file = new File(imageUri.getPath());

                FileOutputStream out = null;

                try {
                    out = new FileOutputStream(file);
                    // The bitmap is written to the file at full size.
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                    // PNG is a lossless format, the compression factor (100) is ignored
                    extras.putExtra(IMAGE_KEY, imageUri.getPath());
                } catch (Exception e) {
                    BelnovelLog.e(e);
                    result = ERROR_WRITING_FILE;
                } finally {
                    // The stream is closed even after a failed write; a close error is only logged
                    // and does not change the result code.
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        BelnovelLog.e(e);
                    }
                }
            }
            // The caller always receives the extras, whichever result code is chosen.
            setResult(result, extras);
            finish();
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, ev);  // AppDynamics
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig);  // AppDynamics
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);  // AppDynamics
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);  // AppDynamics
        super.onRestart();
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);  // AppDynamics
        super.onResume();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);  // AppDynamics
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);  // AppDynamics
        super.onStop();
    }

}
