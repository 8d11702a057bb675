/*
 * Sealed base for requests typed by result, with null timeout and handlers by default.
 */
package com.belnovel.mobile.ble

import java.time.Duration

sealed class BluetoothRequest<T : BluetoothResult> {

    open val timeout: Duration? = null
    open var onStart: OnStartHandler? = null
    open var onCompleted: OnCompleteHandler? = null

}
