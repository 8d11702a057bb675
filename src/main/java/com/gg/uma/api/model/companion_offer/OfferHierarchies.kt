/*
 * Holds two string lists, categories and events, that Gson fills from the matching JSON keys.
 */
package com.gg.uma.api.model.companion_offer

import com.google.gson.annotations.SerializedName

data class OfferHierarchies(
    @SerializedName("categories")
    var categories: List<String>,
    @SerializedName("events")
    var events: List<String>
)
