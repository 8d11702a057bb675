package com.android.safeway.andwallet.model

/**
 * model class to represent balance details
 */
data class Balance(
    val currentBalance: Double?,
    val currencyCode: CurrencyCode?,
    val currencyType: String?
)
