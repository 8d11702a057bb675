/*
 * One facet group: its id, display label and the FilterFacet options parsed from the filters
 * array.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

data class DynamicFacets(
    @SerializedName("facetId")
    val facetId: String,
    @SerializedName("displayText")
    val displayText: String,
    @SerializedName("filters")
    val filters: List<FilterFacet>
)
