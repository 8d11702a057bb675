/*
 * Carries the body of a suggest reply: the query text, a list of Suggestion entries, a count and
 * products, each null when its JSON key is absent.
 */
package com.dornerel.mcommerce.android.model.suggestmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * products is typed List<Any>, so Gson builds each item as untyped maps, lists, strings or
 * doubles.
 */
data class Response(
    @SerializedName("q")
    @Expose
    var q: String? = null,
    @SerializedName("suggestions")
    @Expose
    var suggestions: List<Suggestion>? = null,
    @SerializedName("numFound")
    @Expose
    var numFound: Int? = null,
    @SerializedName("products")
    @Expose
    var products: List<Any>? = null
)
