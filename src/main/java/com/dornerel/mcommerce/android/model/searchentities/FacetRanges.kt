/*
 * Wraps the price range facets that Gson reads from the JSON key "price". The list is null when
 * that key is missing.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FacetRanges(
    @SerializedName("price")
    @Expose
    var priceRanges: List<PriceRange>? = null
)
