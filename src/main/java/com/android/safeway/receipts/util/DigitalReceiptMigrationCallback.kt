package com.android.safeway.receipts.util

/**
 * Implemented by the host screen that opens the receipts, so the receipts list can send the user
 * to the order history, where digital receipts have moved.
 */
interface DigitalReceiptMigrationCallback {
    fun navigateToOrderHistory()
}
