/*
 * Holds a numeric current balance with its currency code and type, all nullable.
 */
package com.dornerel.andztp.model

data class Balance(
    val currentBalance: Double?,
    val currencyCode: CurrencyCode?,
    val currencyType: String?
)
