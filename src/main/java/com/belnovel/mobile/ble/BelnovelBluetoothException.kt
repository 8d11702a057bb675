package com.belnovel.mobile.ble

/**
 * Thrown when a Bluetooth request fails; [error] tells why.
 */
class BelnovelBluetoothException(
    val error: BluetoothError,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: error.name, cause) {

    constructor(error: BluetoothError, exception: Throwable) : this(error, null, exception)

    constructor(throwable: Throwable, error: BluetoothError) : this(error, null, throwable)
}
