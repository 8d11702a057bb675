package com.belnovel.mobile.ble

/**
 * What a Bluetooth request ends with; each kind of request has its own result.
 */
abstract class BluetoothResult

/**
 * A request made for one peripheral.
 */
interface BluetoothPeripheralRequest {
    val peripheral: BluetoothPeripheral
}

/**
 * A result that belongs to one peripheral.
 */
interface BluetoothPeripheralResult {
    val peripheral: BluetoothPeripheral
}

/**
 * Called when a request starts.
 */
fun interface OnStartHandler {
    fun onStart()
}

/**
 * Called when a request ends; the error is null when it succeeded.
 */
fun interface OnCompleteHandler {
    fun onComplete(error: Throwable?)
}
