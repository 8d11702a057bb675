/*
 * Bundles a filter section's label with its title, see-more and item FilterType values, built per
 * field by getFilterType.
 */
package com.gg.uma.feature.wineshop.model

import com.dornerel.mcommerce.android.model.FilterType

data class WineFilterDataType(
    val label: String? = "",
    val title: FilterType? = null,
    val seeMore: FilterType? = null,
    val name: FilterType? = null
)
