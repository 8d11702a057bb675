/*
 * Immutable payment details for order confirmation; every field defaults to false or null, so
 * callers pass only known values.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

data class PaymentDetailsData(
    val isEbtTransactionVisibleAndROKTEnabled: Boolean = false,
    val last4Digits: String? = null,
    val foodDebtAmount: Double? = null,
    val foodDebtBalance: String? = null,
    val cashDebtAmount: Double? = null,
    val cashDebtBalance: String? = null
)
