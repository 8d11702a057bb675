/*
 * Carries two required Boolean flags, compared by value as a data class.
 */
package com.android.safeway.andwallet.model

data class PaymentBinResults(
    val ecomEBTCash: Boolean,
    val ecomEBTSNAP: Boolean
)
