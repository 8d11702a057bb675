/*
 * Carries one transaction date as an unparsed string, null when absent.
 */
package com.gg.uma.feature.orderhistory.model

data class LatestReceiptTimestampResponse (
    val transactionDate: String? = null
)
