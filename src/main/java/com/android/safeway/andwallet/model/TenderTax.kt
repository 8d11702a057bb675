/*
 * Pairs tender details with a stored total that is not computed from them.
 */
package com.android.safeway.andwallet.model

data class TenderTax(
    val details: List<TenderDetail>,
    val total: Double
)
