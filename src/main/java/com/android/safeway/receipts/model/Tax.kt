/*
 * Holds a receipt's tax figures, each a nullable string, used by ReceiptDetail.tax.
 */
package com.android.safeway.receipts.model

data class Tax (
    val amount: String?,
    val percent: String?,
    val taxableAmount: String?,

)
