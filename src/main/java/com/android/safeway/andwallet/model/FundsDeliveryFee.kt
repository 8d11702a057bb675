/*
 * Immutable delivery-fee record: a fractional actual fee, a whole-number current fee, a waiver
 * flag and a savings label.
 */
package com.android.safeway.andwallet.model

data class FundsDeliveryFee(
    val actualFee: Double,
    val currentFee: Int,
    val feeWaived: Boolean,
    val savingsType: String
)
