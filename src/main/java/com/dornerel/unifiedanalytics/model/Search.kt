package com.dornerel.unifiedanalytics.model

import com.google.gson.annotations.SerializedName

/**
 * This Search section consists of all the Search related attributes
 */
data class Search(
    // Auto Search Flag
    @SerializedName("asf")
    var autoSearchFlag: String? = null,
    // Internal Search Term
    @SerializedName("ist")
    var internalSearchTerm: String? = null,
    // Type of search
    @SerializedName("type")
    var type: String? = null,
    // Typed Search Count
    @SerializedName("tfc")
    var typedSearchCount: String? = null,
    // Typed Search Term
    @SerializedName("tst")
    var typedSearchTerm: String? = null,
    // List of impressions
    @SerializedName("impressions")
    var impressions: List<Impression>? = null,
    // API Search Term
    @SerializedName("apiSearchTerm")
    var apiSearchTerm: String? = null,
    // Search Filter
    @SerializedName("filter")
    var filter: String? = null,
    // Sort Order
    @SerializedName("orderBy")
    var orderBy: String? = null,
    // Result Offset
    @SerializedName("offset")
    var offset: Int? = null,
    // Page Categories
    @SerializedName("pageCategories")
    var pageCategories: List<String>? = null,
    // Result Count
    @SerializedName("resCnt")
    var resCnt: String? = null,
    // Searched Item Position
    @SerializedName("selPosition")
    var selPosition: Int? = null,
    // Completion Attribution Token
    @SerializedName("completionAttrToken")
    var completionAttrToken: String? = null
)
