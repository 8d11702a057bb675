/*
 * Runs the parent's connection handling and drops any measurements it emits. It then waits three
 * seconds and completes without emitting anything, so callers see only completion or an error.
 */
package com.belnovel.mobile.ble;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Pairing controller for the Accu Check meter; waits three seconds after pairing.
 */
final class RocheRxAccuCheckScanningController extends RxBluetoothSIGPairingController<Measurement> {

    RocheRxAccuCheckScanningController(RxBleDevice device, BluetoothPeripheral peripheral) {
        super(device, peripheral);
    }

    @Override
    public Observable<Measurement> handleConnection(RxBleConnection connection) {
        // An error from the parent skips the three-second wait and reaches the subscriber
        // directly.
        return super.handleConnection(connection)
                .ignoreElements()
                .andThen(Observable.timer(3, TimeUnit.SECONDS).take(1).ignoreElements())
                .andThen(Observable.empty());
    }
}
