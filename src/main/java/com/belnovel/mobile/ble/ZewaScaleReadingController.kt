/*
 * Reads body-weight measurements through the shared Welch Allyn controller flow. It adds a battery
 * registration to indication setup, hands parsing to WelchAllynHelper and ends the stream on a
 * recent reading.
 */
package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.time.Instant

internal class ZewaScaleReadingController(
  device: RxBleDevice,
  bluetoothPeripheral: BluetoothPeripheral
) : RxBleWelchAllynReadingController<BodyWeightMeasurement>(device, bluetoothPeripheral) {

  override fun handleConnection(connection: RxBleConnection): Observable<BodyWeightMeasurement> {
    val handleConnection = super.handleConnection(connection)
    return handleConnection.takeUntil {
      // Stops after the first reading timestamped within the last 5 seconds; a null timestamp
      // never stops the stream.
      it.timestamp?.isAfter(Instant.now().minusSeconds(5)) == true
    }
  }

  override fun setupIndications(connection: RxBleConnection): Observable<Observable<ByteArray>> {
    val setupIndication = connection.setupIndication(bluetoothPeripheral.characteristic)
    val setupBatteryIndication = WelchAllynHelper.registerForBattery(connection)
    // Zip emits only once both setups are ready and passes on just the measurement indication
    // stream, dropping the battery one here.
    return Observable.zip(setupIndication, setupBatteryIndication, BiFunction { t1, _ -> t1 })
  }

  override fun parseRecord(bytes: ByteArray): BodyWeightMeasurement {
    return WelchAllynHelper.parseWeight(bytes)
  }
}
