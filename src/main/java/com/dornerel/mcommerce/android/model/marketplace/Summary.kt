/*
 * Holds three nullable transaction amounts: original total, estimated savings and final total.
 */
package com.dornerel.mcommerce.android.model.marketplace

data class Summary(
    val originalTransactionTotal: Double? = null,
    val totalEstimatedSavings: Double? = null,
    val finalTransactionTotal: Double? = null
)
