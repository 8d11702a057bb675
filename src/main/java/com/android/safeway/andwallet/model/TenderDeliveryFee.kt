/*
 * Immutable delivery fee value; actualFee is a Double, currentFee an Int.
 */
package com.android.safeway.andwallet.model

data class TenderDeliveryFee(
    val actualFee: Double,
    val currentFee: Int,
    val feeWaived: Boolean,
    val savingsType: String
)
