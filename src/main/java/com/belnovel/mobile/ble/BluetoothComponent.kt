package com.belnovel.mobile.ble

import com.polidea.rxandroidble2.RxBleClient

/**
 * What the Bluetooth side of the SDK is made of: the client, the executor of requests, the
 * background monitoring and the peripherals this app may use.
 */
internal interface BluetoothComponent {
    val bluetoothClient: RxBleClient
    val requestExecutor: RequestExecutor
    val backgroundDelegate: BackgroundBluetoothDelegate

    fun getSupportedPeripherals(): List<BluetoothPeripheral>
}

/**
 * Runs Bluetooth requests one by one; each ends with the result type of its request.
 */
internal interface RequestExecutor {
    @Throws(BelnovelBluetoothException::class)
    suspend fun <T : BluetoothResult> enqueue(request: BluetoothRequest<T>): T
}
