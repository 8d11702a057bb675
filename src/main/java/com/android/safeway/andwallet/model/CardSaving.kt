/*
 * Holds an optional savings amount and category name, both defaulting to null.
 */
package com.android.safeway.andwallet.model

data class CardSaving(val savingsAmount: Double? = null,
                      val savingsCategoryName: String? = null)
