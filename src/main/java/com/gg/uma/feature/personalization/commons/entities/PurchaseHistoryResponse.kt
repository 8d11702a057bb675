/*
 * Holds a purchase history payload read by Gson: a purchase count, the purchased products as
 * SmartProductInfo, Adobe metrics, experiment data and placement beacons.
 */
package com.gg.uma.feature.personalization.commons.entities

import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null. purchasesCount is the only var, and nothing here ties it to the size
 * of purchases.
 */
data class PurchaseHistoryResponse(
    @SerializedName("purchasesCount")
    var purchasesCount: Int?=null,
    @SerializedName("purchases")
    val purchases: List<SmartProductInfo>?= null,
    @SerializedName("p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics?= null,
    @SerializedName("experimentData")
    val experimentData: ExperimentData?= null,
    @SerializedName("placementBeacons")
    val placementBeacons: PlacementBeacons?= null,
)
