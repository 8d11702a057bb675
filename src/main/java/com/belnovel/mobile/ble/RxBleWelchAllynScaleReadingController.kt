package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.belnovel.common.BelnovelLog
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * Results of the first connection are held back two seconds before a second connection is tried.
 */
internal class RxBleWelchAllynScaleReadingController(device: RxBleDevice, peripheral: BluetoothPeripheral) : RxBleWelchAllynReadingController<BodyWeightMeasurement>(device, peripheral) {

    /**
     * The five-second timeout covers each gap between results, and on expiry the stream completes
     * empty instead of failing.
     */
    internal fun handleSecondConnection(device: RxBleDevice): Observable<BluetoothControllerResult<BodyWeightMeasurement>> {
        //Give up on the second connection quietly after five seconds
        return super.prepareRxDevice(device)
                .timeout(5, TimeUnit.SECONDS, Observable.empty())
                .doOnSubscribe { BelnovelLog.i("Attempting second connection") }
    }

    /**
     * Connects to the device, then follows up with a second connection attempt once the first
     * one completes.
     */
    override fun prepareRxDevice(device: RxBleDevice): Observable<BluetoothControllerResult<BodyWeightMeasurement>> {
        //Delay the results of the first connection by two seconds

        return super.prepareRxDevice(device)
                .delay(2, TimeUnit.SECONDS)
                .concatWith(handleSecondConnection(device))
    }

    override fun setupIndications(connection: RxBleConnection): Observable<Observable<ByteArray>> {
        val measurement = connection.setupIndication(bluetoothPeripheral.characteristic)
        // zip emits only once battery notifications are also set up; battery bytes are dropped, so
        // only measurement bytes get parsed.
        return Observable.zip(measurement, WelchAllynHelper.registerForBattery(connection),
                BiFunction { measurement: Observable<ByteArray>, _: Observable<ByteArray> ->
                    measurement
                })
    }

    /**
     * Parses the bytes into a weight record.
     */
    override fun parseRecord(bytes: ByteArray): BodyWeightMeasurement {
        return WelchAllynHelper.parseWeight(bytes)
    }
}
