/*
 * When a subscription begins, tells the module's background delegate that a foreground scan is
 * starting.
 */
package com.belnovel.mobile.ble

import io.reactivex.disposables.Disposable

internal class StartForegroundScan(private val module: RxBluetoothModule): (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        module.backgroundDelegate.onForegroundScanStart()
    }
}
