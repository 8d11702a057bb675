package com.dornerel.fulfillment.dugarrivalV2.model

/**
 * roktAds is optional; foodGroups must always be supplied.
 */
data class NutritionInsightsResponse(
val foodGroups: List<FoodGroup>,
val roktAds: RoktAds? = null
)
