/*
 * Holds a tax amount, rate and taxable base as nullable strings rather than numbers.
 */
package com.dornerel.andztp.model

data class Tax(
    val amount: String?,
    val percent: String?,
    val taxableAmount: String?
)
