package com.belnovel.mobile.ble

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Bluetooth work runs on one thread of its own, so operations on the adapter never overlap.
 */
internal object BluetoothDispatchers {
    val bluetooth: CoroutineDispatcher =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "BelnovelBluetooth") }
            .asCoroutineDispatcher()
}
