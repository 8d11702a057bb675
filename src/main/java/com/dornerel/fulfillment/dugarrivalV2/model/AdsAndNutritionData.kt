/*
 * Mutable flags and impression values tracking whether the ad and the nutrition insights loaded.
 */
package com.dornerel.fulfillment.dugarrivalV2.model

data class AdsAndNutritionData(
    var adLoaded: Boolean = false,    // Track ad detection
    var adImpression: String? = null,
    var insightsLoaded: Boolean = false,
    var insightsImpression: String? = null
)
