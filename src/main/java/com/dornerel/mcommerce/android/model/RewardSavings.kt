/*
 * Pairs current-year and lifetime savings, both kept as nullable strings.
 */
package com.dornerel.mcommerce.android.model

data class RewardSavings(
    var currentYearSavings: String? = null,
    var lifetimeSavings: String? = null
)
