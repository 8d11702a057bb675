/*
 * Holds one page of search results as parsed by Gson: the hit count, the start offset, the product
 * list read from the JSON key "docs", and optional extra info, a tracking flag and placement
 * beacons. Every field defaults to null, so a missing key leaves it null.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.uimodel.MiscInfo
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Response(
    @Expose
    @SerializedName("numFound")
    var numFound: Int? = null,

    @Expose
    @SerializedName("start")
    var start: Int? = null,

    @SerializedName("isExactMatch")
    var isExactMatch: Boolean? = null,
    @Expose
    @SerializedName("docs")
    var bloomreachProducts: List<SmartProductInfo>? = null,
    @SerializedName("miscInfo")
    val miscInfo: MiscInfo? = null,
    @SerializedName("disableTracking")
    val disableTracking: Boolean? = null,
    @SerializedName("placementBeacons")
    val placementBeacons: PlacementBeacons? = null

    )
