package com.android.safeway.receipts.util

/**
 * Holds the host screen that listens for the move from the receipts list to the order history.
 * The host registers itself before it opens the receipts.
 */
object DigitalReceiptMigration {

    var callbackListener: DigitalReceiptMigrationCallback? = null
        private set

    @JvmStatic
    fun setupReceiptMigrationCallback(callback: DigitalReceiptMigrationCallback?) {
        callbackListener = callback
    }
}
