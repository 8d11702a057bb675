/*
 * Wraps a nullable list of ReceiptDetail entries as its only field.
 */
package com.android.safeway.receipts.model

data class GetReceiptDetailsResponse(
    val receipts: List<ReceiptDetail>?
)
