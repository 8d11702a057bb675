/*
 * Holds the current fee as a Double beside a Boolean feeWaived flag.
 */
package com.android.safeway.andwallet.model

data class DeliveryFee(
    val currentFee: Double,
    val feeWaived: Boolean
)
