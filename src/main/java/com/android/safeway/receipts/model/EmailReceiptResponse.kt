/*
 * Carries one nullable message string as its only field.
 */
package com.android.safeway.receipts.model

data class EmailReceiptResponse(
    val message: String?
)
