/*
 * View state that wraps an optional SavingsObject, which is null until one is supplied.
 */
package com.gg.uma.feature.newmember.viewmodel

import com.dornerel.mcommerce.android.model.SavingsObject

data class SavingsDetailBreakdownViewStateFlow(
    val savingsObject: SavingsObject? = null
)
