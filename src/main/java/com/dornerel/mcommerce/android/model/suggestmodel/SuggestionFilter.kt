/*
 * Holds a filter attached to one Suggestion, read by Gson from the keys name, value, key,
 * departmentName and brand.
 */
package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * departmentName and brand are JSON arrays of strings, while the other three properties are single
 * strings; all of them default to null.
 */
data class SuggestionFilter (
    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("value")
    @Expose
    var value: String? = null,

    @SerializedName("key")
    @Expose
    var key: String? = null,

    @SerializedName("departmentName")
    @Expose
    var departmentName: List<String>? = null,

    @SerializedName("brand")
    @Expose
    var brand: List<String>? = null

)
