package com.belnovel.mobile.ble

import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable

/**
 * Reads an AgaMatrix meter through the SIG glucose profile. A meter sold under a licence
 * (licenseFile, an asset of the app) is only read while that licence is present.
 */
internal class RxBleAgamatrixReadingController(
    private val context: Context,
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val licenseFile: String? = null
) : RxBluetoothSIGBloodGlucoseController(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<BloodGlucoseMeasurement> =
        requireAgamatrixLicense(context, licenseFile, BluetoothError.CommunicationFailure)
            .andThen(super.handleConnection(connection))
}
