package com.belnovel.mobile.ble;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.util.List;

/**
 * Receives the outcome of a pairing or a reading started with a {@link BluetoothPeripheralController}.
 */
public interface BluetoothPeripheralControllerListener {

    /**
     * The records the device gave.
     *
     * @return true to have the controller submit the records to the session
     */
    boolean onSuccess(@NonNull BluetoothPeripheralController peripheralController,
                      @NonNull BluetoothPeripheral bluetoothPeripheral,
                      @NonNull BluetoothDevice bluetoothDevice,
                      @NonNull List<Record> records);

    /**
     * The operation failed; bluetoothDevice is null when no device was found.
     */
    default void onFail(@NonNull BluetoothPeripheralController peripheralController,
                        @NonNull BluetoothPeripheral bluetoothPeripheral,
                        @Nullable BluetoothDevice bluetoothDevice,
                        @NonNull BelnovelBluetoothException exception) {
        BelnovelLog.e(exception, "Bluetooth operation failed for peripheral %d", bluetoothPeripheral.getPeripheralID());
    }

    /**
     * A device of the peripheral was found and the operation goes on with it.
     */
    default void onPeripheralDiscovered(@NonNull BluetoothPeripheralController peripheralController,
                                        @NonNull BluetoothPeripheral bluetoothPeripheral,
                                        @NonNull BluetoothDevice bluetoothDevice) {
        BelnovelLog.i("Discovered peripheral %d", bluetoothPeripheral.getPeripheralID());
    }
}
