/*
 * Holds one filter chip's display state, with -1 marking an unset position.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.dornerel.mcommerce.android.model.PushSection

/**
 * isFilterChipSelected is a constructor var, so changing it also changes equals and hashCode.
 */
data class DealsFilterChipUiModel(
    val filterChipName: String? = null,
    var isFilterChipSelected: Boolean? = false,
    val itemPosition: Int? = -1,
    val pushSection: PushSection? = null,
    val aemPosition: Int? = -1,
    val disabled : Boolean = false
)
