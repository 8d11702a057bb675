package com.belnovel.mobile.ble

/**
 * Runs one Bluetooth operation and reports its outcome to the listener.
 */
interface BluetoothOperationDriver<R> {
    fun performOperation(listener: BluetoothOperationListener<R>)

    /**
     * Stops the operation; the listener is not called afterwards.
     */
    fun cancelOperation()
}

interface BluetoothOperationListener<R> {
    fun onSuccess(bluetoothController: BluetoothOperationDriver<R>, records: R)

    fun onFail(bluetoothController: BluetoothOperationDriver<R>, bluetoothErrorCode: Throwable)
}
