/*
 * Gson maps a search response's top-level JSON into this object: results, facets, filters,
 * category map, spelling suggestions, corrected query, redirect and app message fields. Each field
 * defaults to null, so omitted keys stay null.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * didYouMean is List<Any>, so Gson gives its elements no specific type; appMsg, appCode and order
 * are val, unlike the rest.
 */
data class ProductsByBloomReachResponse(
    @Expose
    @SerializedName("response")
    var response: Response? = null,
    @Expose
    @SerializedName("facet_counts")
    var facetCounts: FacetCounts? = null,

    @Expose
    @SerializedName("dynamic_filters")
    var dynamicFilters: DynamicFilters? = null,
    @Expose
    @SerializedName("category_map")
    var categoryMap: CategoryMap? = null,

    @Expose
    @SerializedName("did_you_mean")
    var didYouMean: List<Any>? = null,
    @Expose
    @SerializedName("autoCorrectQuery")
    var autoCorrectQuery: String? = null,
    @Expose
    @SerializedName("keywordRedirect")
    var keywordRedirect: KeywordRedirect? = null,
    @Expose
    @SerializedName("pgmName")
    var pgmName: String? = null,
    @Expose
    @SerializedName("appMsg")
    val appMsg: String? = null,
    @Expose
    @SerializedName("appCode")
    val appCode: String? = null,
    @Expose
    @SerializedName("order")
    val order: String? = null
)
