/*
 * Pairs a savings amount with the name of its savings category.
 */
package com.android.safeway.andwallet.model

import androidx.annotation.Keep

@Keep
data class FundsCardSaving(
    val savingsAmount: Double,
    val savingsCategoryName: String
)
