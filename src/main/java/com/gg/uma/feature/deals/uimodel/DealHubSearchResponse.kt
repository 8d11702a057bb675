/*
 * Maps a deal hub search reply read by Gson: app message and code, match count, extra info and
 * companion offers.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.room.companion_offer.CompanionOffer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null.
 */
data class DealHubSearchResponse(
    @SerializedName("appMsg") val appMsg: String? = null,
    @SerializedName("appCode") val appCode: String? = null,
    @SerializedName("numFound") @Expose var numFound: Int? = null,
    @SerializedName("miscInfo") var miscInfo: MiscInfo? = null,
    @SerializedName("offers") var offers: List<CompanionOffer>? = null,
)
