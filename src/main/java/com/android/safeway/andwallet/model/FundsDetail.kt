/*
 * Immutable keyed entry holding a previous and a current amount side by side.
 */
package com.android.safeway.andwallet.model

data class FundsDetail(
    val key: String,
    val previous: Double,
    val value: Double
)
