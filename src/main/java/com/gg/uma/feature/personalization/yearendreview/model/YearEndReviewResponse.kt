/*
 * Top-level parsed payload holding navOptions and the items list; either stays null when its JSON
 * key is missing.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

data class YearEndReviewResponse(
    @SerializedName("navOptions")
    var navOptions: YearEndNavOptions? = null,
    @SerializedName("items")
    var items: List<YearEndItem>? = null
)
