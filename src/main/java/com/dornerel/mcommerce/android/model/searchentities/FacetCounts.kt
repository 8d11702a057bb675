/*
 * Groups a search response's facet data: range, field and query facets under snake_case keys, plus
 * the dynamic_facets list. Only dynamicFacets lacks @Expose, so a Gson that excludes fields
 * without @Expose skips it.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacetCounts(

    @Expose
    @SerializedName("facet_ranges")
    var facetRanges: FacetRanges? = null,

    @Expose
    @SerializedName("facet_fields")
    var facetFields: FacetFields? = null,

    @Expose
    @SerializedName("facet_queries")
    var facetQueries: FacetQueries? = null,
    @SerializedName("dynamic_facets")
    var dynamicFacets: List<DynamicFacets>? = null
)
