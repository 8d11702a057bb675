package com.belnovel.mobile.ble

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import com.belnovel.common.BelnovelLog

/**
 * Scans in the background through the platform scanner, which delivers its results as broadcasts
 * of [ACTION_SCAN_RESULT] even while the app is not running; they are read back with the Rx
 * client's background scanner (RxBackgroundPeripheralScanner.onBackgroundScanResult).
 */
internal class BackgroundPeripheralScanner(private val context: Context) {

    private val pendingIntent: PendingIntent by lazy {
        val intent = Intent(ACTION_SCAN_RESULT).setPackage(context.packageName)
        // The platform scanner adds the results to the intent, so it must stay mutable.
        PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    /**
     * Replaces the running background scan (if any) with one for the filters; with no filters
     * nothing is scanned, since the platform does not deliver unfiltered scans in the background.
     */
    @SuppressLint("MissingPermission")
    fun startScan(filters: List<ScanFilter>) {
        val scanner = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)
            ?.adapter?.bluetoothLeScanner ?: return
        try {
            scanner.stopScan(pendingIntent)
            if (filters.isNotEmpty()) {
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
                scanner.startScan(filters, settings, pendingIntent)
            }
        } catch (e: SecurityException) {
            BelnovelLog.e(e, "Background scan not allowed")
        }
    }

    companion object {
        const val ACTION_SCAN_RESULT = "com.belnovel.mobile.ble.BACKGROUND_SCAN_RESULT"
        private const val REQUEST_CODE = 0x5CA9
    }
}
