package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The popular search terms that the search screen suggests. */
data class PopularSearchesResponse(
    @SerializedName("popularSearches")
    val popularSearches: List<String> = emptyList()
)
