package com.belnovel.mobile.ble

import com.google.common.util.concurrent.ListenableFuture
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.Session
import io.reactivex.Single
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.rx2.rxSingle

/**
 * Storage key for a user-defined encryption key.
 */
const val KEY_ENCRYPTION_KEY = "UserDefinedEncryptionKey"
private val supportedStorageKeys = setOf(KEY_ENCRYPTION_KEY)

fun <T : BluetoothResult> BluetoothRequest<T>.asCompletableFuture(): CompletableFuture<T> {
    // Each call gets its own scope, tied to no lifecycle; the request runs on the bluetooth
    // dispatcher.
    return CoroutineScope(BluetoothDispatchers.bluetooth).async {
        enqueue()
    }.asCompletableFuture()
}

fun <T : BluetoothResult> BluetoothRequest<T>.asListenableFuture(): ListenableFuture<T> {
    return CoroutineScope(BluetoothDispatchers.bluetooth).async {
        enqueue()
    }.asListenableFuture()
}

fun <T : BluetoothResult> BluetoothRequest<T>.asSingle(): Single<T> {
    // Unlike the future variants, this is cold: nothing runs until subscription, each subscription
    // enqueues again, and the bluetooth dispatcher is not used.
    return rxSingle {
        enqueue()
    }
}

/**
 * Request execution through the bluetooth request executor
 *
 * @return BluetoothResult response
 * @throws BelnovelBluetoothException if the current user cannot perform this action
 */
@Throws(BelnovelBluetoothException::class)
suspend fun <T : BluetoothResult> BluetoothRequest<T>.enqueue(): T {
    // The session is checked on every enqueue, before the executor sees the request. With no user,
    // both IDs in the message format as null.
    if (!Session.isValid()) {
        throw BelnovelBluetoothException(
            BluetoothError.NoUser,
            "Current User cannot perform this action",
            InvalidUserException(
                String.format(
                    Locale.getDefault(),
                    "Invalid User: organization:%s user:%s",
                    Session.getInstance().user?.organizationID,
                    Session.getInstance().user?.belnovelUserID
                ),
                Session.getInstance().user
            )
        )
    }

    return BelnovelBluetoothInitializer.bluetoothComponent.requestExecutor.enqueue(this)
}

/**
 * Stores data in the session data of the peripheral with the given address.
 *
 * Only keys from [getSupportedStorageKeys] are stored; other keys are ignored.
 * A null value removes the key.
 *
 * @param address address of the peripheral
 * @param key Key to identify data
 * @param data data to save, or null to remove it
 */
fun BluetoothPeripheral.storePeripheralDataForDevice(
    address: String,
    key: String,
    data: Serializable?
) {
    val bluetoothLibraryKeys = getSupportedStorageKeys()
    // Unsupported keys return silently, with nothing stored or removed.
    if (key !in bluetoothLibraryKeys) return

    // With no existing session data a fresh map is used, so the write-back below is what attaches
    // it to the address.
    val sessionData = this.getSessionData(address) ?: ConcurrentHashMap<String, Any>()
    if (data == null) sessionData.remove(key) else sessionData[key] = data
    setSessionData(address, sessionData)
}

/**
 * @return Set of currently supported String
 * object storage keys
 */
fun getSupportedStorageKeys(): Set<String> {
    return supportedStorageKeys
}
