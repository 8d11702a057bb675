/*
 * Adapts a request's optional completion listener into a callback that passes on only the error
 * and ignores the result.
 */
package com.belnovel.mobile.ble

internal class CompleteRequest(
        private val request: BluetoothRequest<*>
): (BluetoothResult?, Throwable?) -> Unit {
    override fun invoke(result: BluetoothResult?, error: Throwable?) {
        request.onCompleted?.onComplete(error)
    }
}
