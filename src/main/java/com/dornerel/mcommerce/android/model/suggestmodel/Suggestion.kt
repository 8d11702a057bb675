/*
 * Holds one entry of the reply's suggestions list; the JSON key q lands in query, and filters
 * holds nested SuggestionFilter entries.
 */
package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Suggestion (
    @SerializedName("q")
    @Expose
    var query: String? = null,

    @SerializedName("dq")
    @Expose
    var dq: String? = null,

    @SerializedName("filters")
    @Expose
    var filters: List<SuggestionFilter>? = null
)
