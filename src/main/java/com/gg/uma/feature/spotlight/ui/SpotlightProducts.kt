/*
 * Carries one spotlight result as Gson reads it: product docs, an optional banner, ad-call timing
 * and request details, errors, placement beacons, a page id and video content.
 */
package com.gg.uma.feature.spotlight.ui

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.dornerel.mcommerce.android.model.Errors
import com.google.gson.annotations.SerializedName

data class SpotlightProducts(

    @SerializedName("docs")
    val docs: List<SmartProductInfo>? = null,

    @SerializedName("banner")
    val spotlightBanner: SpotlightBanner? = null,

    @SerializedName("adServiceCallStartTime")
    val adServiceCallStartTime: String? = null,

    @SerializedName("adServiceCallEndTime")
    val adServiceCallEndTime: String? = null,

    @SerializedName("adRequestUrl")
    val adRequestUrl: String? = null,

    @SerializedName("errors")
    val errors: List<Errors>? = null,

    @SerializedName("placementBeacons")
    val placementBeacons: PlacementBeacons? = null,

    @SerializedName("page-uid")
    val pageUid: String? = null,

    @SerializedName("content")
    val videoContent: VideoContent? = null
)
