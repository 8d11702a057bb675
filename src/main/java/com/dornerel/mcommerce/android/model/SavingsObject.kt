/*
 * Holds two mutable, nullable Double totals, one for the current year and one lifetime, both null
 * by default.
 */
package com.dornerel.mcommerce.android.model

data class SavingsObject(
    var currentYearSavings: Double? = null,
    var lifetimeSavings: Double? = null
)
