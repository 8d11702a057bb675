package com.belnovel.mobile.ble

import android.content.Context
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.IOException

/**
 * Pairs an AgaMatrix meter the SIG way. A meter sold under a licence (licenseFile, an asset of
 * the app) is only paired while that licence is present.
 */
internal class RxBleAgamatrixPairingController(
    private val context: Context,
    device: RxBleDevice,
    peripheral: BluetoothPeripheral,
    private val licenseFile: String? = null
) : RxBluetoothSIGPairingController<Measurement>(device, peripheral) {

    override fun handleConnection(connection: RxBleConnection): Observable<Measurement> =
        requireAgamatrixLicense(context, licenseFile, BluetoothError.PairingFailure)
            .andThen(super.handleConnection(connection))
}

/**
 * Completes when no licence is needed or the licence asset can be read; otherwise fails with
 * the given error.
 */
internal fun requireAgamatrixLicense(context: Context, licenseFile: String?, error: BluetoothError): Completable =
    Completable.fromAction {
        if (licenseFile != null) {
            try {
                context.assets.open(licenseFile).close()
            } catch (e: IOException) {
                throw BelnovelBluetoothException(error, "Missing license $licenseFile", e)
            }
        }
    }
