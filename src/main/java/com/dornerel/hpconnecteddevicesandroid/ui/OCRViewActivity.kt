/*
 * Shows a camera-based reading screen for a peripheral passed in the launching Intent and returns
 * the outcome to the caller as an activity result. onCreate reads the peripheral and title, wires
 * the toolbar, then checks the camera permission; once it is granted, setFrag builds an OCR
 * controller and places its fragment in the layout. Every exit goes through sendOCRData, which
 * always reports RESULT_OK and finishes, so the outcomes differ only in the isGranted flag and
 * whether a record extra is present.
 */
package com.dornerel.hpconnecteddevicesandroid.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dornerel.hpconnecteddevicesandroid.R
import com.belnovel.mobile.ocr.OCRPeripheral
import com.belnovel.mobile.ocr.BelnovelOCRController
import com.belnovel.mobile.ocr.BelnovelOCRResultListener
import com.belnovel.mobile.ocr.VitalSnapResult
import com.belnovel.mobile.record.Record
import java.io.Serializable
import timber.log.Timber

class OCRViewActivity : AppCompatActivity() {
    private var ocrPeripheral: OCRPeripheral? = null
    private lateinit var ocrController: BelnovelOCRController
    private lateinit var deviceName: String
    /**
     * Registered at construction so it is ready before the activity starts; a denial returns at
     * once with isGranted false and no record.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { nIsGranted: Boolean ->
        if (nIsGranted) {
            setFrag()
        } else {
            sendOCRData(null, ocrPeripheral, nIsGranted)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ocrview)
        if (Timber.treeCount > 0) {
            Timber.d("Check:::::::::::: ${intent.hasExtra("PERIPHERAL")}")
        }
        // A missing extra leaves ocrPeripheral null, in which case setFrag adds no fragment and
        // the screen stays empty until the user backs out.
        ocrPeripheral = intent.getSerializable(
            "PERIPHERAL", OCRPeripheral::class.java
        ) as OCRPeripheral?
        if (Timber.treeCount > 0) {
            Timber.d("Check:::::::::::: ${ocrPeripheral?.getName()}")
        }
        // Must run before setupActionBar, which reads this lateinit title; a missing extra gives
        // an empty title.
        deviceName = intent.getStringExtra("deviceName") ?: ""
        setupActionBar()
        checkPermission()
    }

    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setFrag()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            // Shown when the user has denied the permission before; OK asks again through the same
            // launcher, while the negative button reports a denial and closes.
            AlertDialog.Builder(this)
                .setMessage("Should need this Camera permission for Data Reading")
                .setCancelable(false)
                .setPositiveButton("OK") { dialog1: DialogInterface?, which: Int ->
                    requestPermissionLauncher.launch(
                        android.Manifest.permission.CAMERA
                    )
                }
                .setNegativeButton("No, thank you") { dialog1: DialogInterface?, which: Int ->
                    sendOCRData(
                        null,
                        ocrPeripheral,
                        false
                    )
                }
                .show()
        } else {
            requestPermissionLauncher.launch(
                android.Manifest.permission.CAMERA
            )
        }
    }

    private fun setupActionBar() {
        val btBack = findViewById<ImageButton>(R.id.toolbar_back)
        val lblTitle = findViewById<TextView>(R.id.toolbar_title)
        lblTitle.text = deviceName
        // Both the back arrow and the cancel button return no record but isGranted true, so the
        // result reads as a cancel rather than as a permission denial.
        btBack.setOnClickListener { view: View? -> onActBackPressed() }

        // Cancel Button Implementation
        val btnCancelScanning = findViewById<Button>(R.id.hp_cancel_btn)
        btnCancelScanning.setOnClickListener { view: View? -> onActBackPressed() }

    }

    private fun setFrag() {
        if (ocrPeripheral != null) {
            // The controller is fixed to glucose readings in mg/dL and is only created here, so
            // ocrController stays uninitialized if permission is never granted or no peripheral
            // was passed.
            ocrController = BelnovelOCRController.initWithOCRPeripheral(
                ocrPeripheral as OCRPeripheral,
                com.belnovel.mobile.record.Unit.Glucose.MGDL
            )
            ocrController.setListener(belnovelOCRResultListener)
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            ocrController.injectOCRFragment(ft, R.id.activity_ocr_fragment_container)
                .commit()
        }
    }

    val belnovelOCRResultListener: BelnovelOCRResultListener =
        object : BelnovelOCRResultListener {
            override fun didCompleteReading(
                record: Record?,
                peripheralImage: Bitmap?,
                ocrPeripheral: OCRPeripheral?
            ) {
                // The peripheral sent back is the one supplied by this callback, whose parameter
                // shadows the activity's field.
                sendOCRData(record, ocrPeripheral, true)
            }

            override fun didProcessResult(vitalSnapResult: VitalSnapResult?) {
                // Partial results are only logged, and only when a Timber tree is planted; they
                // never end the activity.
                if (Timber.treeCount > 0) {
                    Timber.i("didProcessResult Partial result: $vitalSnapResult")
                }
            }
        }

    private fun sendOCRData(
        record: Record?, ocrPeripheral: OCRPeripheral?, isGranted: Boolean
    ) {
        val resultIntent = Intent()
        // A null record is left out entirely rather than stored as null, so the result Intent has
        // no record key after a cancel or denial.
        if (record != null) resultIntent.putExtra("record", record)
        resultIntent.putExtra("PERIPHERAL", ocrPeripheral)
        resultIntent.putExtra("isGranted", isGranted)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun onActBackPressed() {
        sendOCRData(null, ocrPeripheral, true)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onActBackPressed()
        super.onBackPressed()
    }

    // Reads a serializable extra, using the typed lookup on API 33 and newer
    fun <T : Serializable> Intent.getSerializable(key: String, m_class: Class<T>): T? {
        // Chooses the lookup by SDK level: the Class-typed getSerializableExtra exists only from
        // API 33, and older levels use the untyped call with an unchecked cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, m_class) ?: getSerializableExtra(key, m_class)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            getSerializableExtra(key) as T?
        }
    }
}
