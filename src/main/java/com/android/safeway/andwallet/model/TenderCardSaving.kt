/*
 * Pairs a numeric savings amount with the name of its category.
 */
package com.android.safeway.andwallet.model

data class TenderCardSaving(
    val savingsAmount: Double,
    val savingsCategoryName: String
)
