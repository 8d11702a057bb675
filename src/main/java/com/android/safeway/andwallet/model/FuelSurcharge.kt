/*
 * Wraps a single non-null Double fee, with no currency or rounding attached.
 */
package com.android.safeway.andwallet.model

data class FuelSurcharge(
    val actualFee: Double
)
