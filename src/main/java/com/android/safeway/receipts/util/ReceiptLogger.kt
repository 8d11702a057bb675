package com.android.safeway.receipts.util

import android.util.Log

/**
 * The log of the receipts screens. It writes only in development mode, which ReceiptsActivity
 * sets from the module settings.
 */
object ReceiptLogger {

    @JvmStatic
    var developing = false

    @JvmStatic
    fun debug(tag: String, message: String) {
        if (developing) Log.d(tag, message)
    }
}
