/*
 * Holds a currency's code, number and name; each may be null.
 */
package com.android.safeway.andwallet.model

data class CurrencyCode(
    val code: String?,
    val number: Int?,
    val currency: String?
)
