/*
 * A base fragment that relays device readings into a WebView through the subclass's
 * postDataToWebView. In onCreate it subscribes to BelnovelManager's broadcast LiveData and
 * forwards each payload unchanged. clickOCR finds an OCR peripheral by id and starts
 * OCRViewActivity through an activity-result launcher. The result goes to ocrBroadcastData, which
 * either builds a success JSON in ocrBelnovelRecord or posts a failed or canceled status.
 * ocrBelnovelRecord also leaves the record as the only entry in the shared view model's
 * bleRecords, which uploadBelnovelRecord later sends.
 */
package com.dornerel.pharmacy.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.dornerel.hpconnecteddevicesandroid.deviceutils.DeviceBelnovelType
import com.dornerel.hpconnecteddevicesandroid.deviceutils.BelnovelManager
import com.dornerel.hpconnecteddevicesandroid.ui.OCRViewActivity
import com.dornerel.pharmacy.databinding.PharmacyWebviewBinding
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.ocr.OCRPeripheral
import com.belnovel.mobile.record.Diabetes
import com.belnovel.mobile.record.Record
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class WebViewBaseFragment : PharmacyBaseFragment() {

    abstract var binding: PharmacyWebviewBinding

    val belnovelManager: BelnovelManager by inject()

    abstract fun postDataToWebView(payload: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onFragmentShown()
    }

    /*
        Returns false when the previous entry of the WebView back stack is the loadApp page
     */
    protected fun backIsNotLoadApp(): Boolean {
        // Example: with three history entries and currentIndex 2, the entry at index 1 is checked.
        // If the list has fewer than two entries, or currentIndex is 0, the result is true.
        val backStackList = binding.pharmacyWebViewContainer.copyBackForwardList()
        val hasAtLeastTwo = backStackList.size >= 2
        val AT_LEAST_ONE = hasAtLeastTwo

        val fromIndex = 1 // target's index will be listed currentIndex - 1

        val currentIndex = if (hasAtLeastTwo) backStackList.currentIndex else -1
        val firstHasLoadApp =
            if (hasAtLeastTwo && currentIndex >= fromIndex) {
                backStackList.getItemAtIndex(currentIndex - fromIndex).url
                    .contains("health/users/loadApp")
            }
            else false

        // This is true unless the entry just before the current one has a URL containing
        // "health/users/loadApp".
        val disallowGoBack = (!(AT_LEAST_ONE && firstHasLoadApp))

        return disallowGoBack
    }

    /**
     * Observe broadcast data coming from BelnovelManager
     */
    fun observeBroadcast(senderClass: BelnovelManager) {
        // Observing with the fragment as owner ties delivery to the fragment's lifecycle, not the
        // view's, so payloads arrive only while the fragment is at least STARTED.
        senderClass.broadcastData.observe(this) {
            // The treeCount guard skips building the log string when no Timber tree is planted.
            if (Timber.treeCount > 0) Timber.d("Belnovel: observed data ${it.payload}")
            bleUploadPayload(it.payload)
        }
    }

    /**
     * Launches OCR for the supported peripheral with the given id
     */
    fun clickOCR(peripheralId: String, deviceName: String) {
        val supportedPeripherals = OCRPeripheral.getSupportedPeripherals()
        val clickedDevice: OCRPeripheral? = supportedPeripherals.find {
            // A peripheralId that is not numeric makes toInt throw NumberFormatException.
            it.peripheralID == peripheralId.toInt()
        }

        // If no peripheral matches, nothing is launched. Unless the list is empty, nothing is
        // posted either.
        clickedDevice?.let { selectedDevice ->
            selectedDeviceOCR(selectedDevice, deviceName)
        }

        // Check if there are supported peripherals available
        if (supportedPeripherals.isEmpty()) {
            // This reports that no OCR device can connect; connectionType is the enum name.
            val ocrResponse =  JSONObject().apply {
                put("connectionType", DeviceBelnovelType.vitalsnap.name)
                put("connectedStatus", false)
            }.toString()
            postDataToWebView(ocrResponse)
        }
    }

    /**
     * Upload results for Bluetooth devices connected through Belnovel
     * The payload is posted to the web view
     * @param payload The data payload received from the Bluetooth device connected through Belnovel
     */
    private fun bleUploadPayload(payload: String) {
        postDataToWebView(payload)
    }

    /**
     * Process the result data of the OCR activity
     * Posts the OCR record, or the failed or canceled status, to the web view
     * @param intent The result data of the OCR activity
     */
    private fun ocrBroadcastData(intent: Intent) {
        if (Timber.treeCount > 0) Timber.d( "ocrBroadcastData")
        // The record is read only when the extra exists. Otherwise the failure branch below runs.
        val ocrRecord = if (intent.hasExtra("record")) intent.getSerializable("record", Record::class.java) else null
        val ocrPeripheral = intent.getSerializable("PERIPHERAL", OCRPeripheral::class.java)
        // A true "isGranted" extra is treated as a cancel and sets connectedStatus to "canceled".
        // When it is missing or false, connectedStatus is false.
        val isCanceled = intent.getBooleanExtra("isGranted", false)
        if (ocrRecord != null){
            ocrBelnovelRecord(
                record = ocrRecord,
                peripheral = ocrPeripheral
            )
        } else {
            val ocrResponse =  JSONObject().apply {
                put("connectionType", DeviceBelnovelType.vitalsnap.name)
                if (!isCanceled){
                    put("connectedStatus", false)
                } else {
                    put("connectedStatus", "canceled")
                }
                // If the peripheral extra is absent, the payload still goes out, with deviceName
                // "" and peripheralId 0.
                put("deviceName", ocrPeripheral?.name?:"")
                put("peripheralId", ocrPeripheral?.peripheralID?:0)
            }.toString()
            postDataToWebView(ocrResponse)
        }
    }

    /**
     * This uploads whatever ocrBelnovelRecord last stored. The cast throws ClassCastException if
     * the host activity is not a PharmacyActivity.
     */
    fun uploadBelnovelRecord() {
        belnovelManager.uploadRecord(
            activityViewModel.bleRecords,
            requireActivity() as PharmacyActivity
        )

    }

    /**
     * receives wanted results from startActivityForResult()
     */
    private val resultBelnovelOCR =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            result.data?.let { ocrBroadcastData(it) }
        }

    /**
     * This function induces launching OCR intent in Belnovel
     */
    fun selectedDeviceOCR(selectedDevice: OCRPeripheral, deviceName: String) {
        val intent = Intent(requireActivity(), OCRViewActivity::class.java)
        // Pass the selected device to the OCR activity
        intent.putExtra("PERIPHERAL", selectedDevice)
        intent.putExtra("deviceName", deviceName)
        resultBelnovelOCR.launch(intent)
    }

    /**
     * Process OCR Record and create the JSON payload to send to WebView
     */
    fun ocrBelnovelRecord(record: Record?, peripheral: OCRPeripheral?) {
        // If either argument is null, nothing is stored or posted.
        if (record != null && peripheral!=null) {

            // Clear before replace
            activityViewModel.bleRecords.clear()
            // After this line, bleRecords holds exactly this one record.
            activityViewModel.bleRecords.add(record)

            val glucometerPayload =  if (peripheral.type == Peripheral.PeripheralType.GlucoseMeter) {
                // This assumes every GlucoseMeter record is a Diabetes. Any other record type
                // throws ClassCastException here.
                val diabetes = record as Diabetes
                diabetes.setBloodGlucoseWithUnit(diabetes.bloodGlucose, com.belnovel.mobile.record.Unit.Glucose.MGDL)
                diabetes.bloodGlucose.toString()
            } else {
                ""
            }
            // The pattern mirrors Date.toString in the US locale. It stamps the time this result
            // is processed, not a time taken from the record.
            val collectedOn: String = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).format(
                Date()
            )
            val ocrResponse =  JSONObject().apply {
                put("connectionType", DeviceBelnovelType.vitalsnap.name)
                put("connectedStatus", true)
                put("connectionData", JSONObject().apply {
                    put("deviceReading", glucometerPayload)
                    put("metric", "mg/dL")
                    put("collectedOn", collectedOn)
                    put("dataCollected", true)
                })
            }.toString()
            postDataToWebView(ocrResponse)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This subscribes once per fragment instance, because onCreate runs before any view
        // exists.
        observeBroadcast(belnovelManager)
    }

    override fun onStart() {
        super.onStart()
        if (Timber.treeCount > 0) {
            Timber.d("Registering broadcast receiver ${Build.VERSION.SDK_INT}")
        }
    }

    /**
     * API 33 and above use the typed overload. Older versions use an unchecked cast, so a wrongly
     * typed extra fails only where the value is used.
     */
    fun <T : Serializable?> Intent.getSerializable(key: String, m_class: Class<T>): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, m_class)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as T?
    }
}
