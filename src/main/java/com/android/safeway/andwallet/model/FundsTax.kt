/*
 * Pairs a list of keyed entries with a stored total that is not computed from them.
 */
package com.android.safeway.andwallet.model

data class FundsTax(
    val details: List<FundsDetail>,
    val total: Double
)
