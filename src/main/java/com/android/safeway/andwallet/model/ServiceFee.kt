/*
 * Pairs a current fee amount with a flag telling whether that fee is waived.
 */
package com.android.safeway.andwallet.model

data class ServiceFee(
    val currentFee: Double,
    val feeWaived: Boolean
)
