/*
 * Calls a request's optional start listener when a subscription begins, ignoring the disposable.
 */
package com.belnovel.mobile.ble

import io.reactivex.disposables.Disposable

internal class InvokeOnStart(
        private val request: BluetoothRequest<*>
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        request.onStart?.onStart()
    }
}
