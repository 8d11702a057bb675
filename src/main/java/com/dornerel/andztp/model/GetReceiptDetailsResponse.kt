/*
 * Wraps a single list of ReceiptDetail entries, and the list itself may be null.
 */
package com.dornerel.andztp.model

data class GetReceiptDetailsResponse(
    val receipts: List<ReceiptDetail>?
)
