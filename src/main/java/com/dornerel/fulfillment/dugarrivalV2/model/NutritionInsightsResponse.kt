package com.dornerel.fulfillment.dugarrivalV2.model

/**
 * roktAds, referenceNumber and fulfillmentType are optional; foodGroups must always be supplied.
 */
data class NutritionInsightsResponse(
val foodGroups: List<FoodGroup>,
val roktAds: RoktAds? = null,
val referenceNumber: String? = null,
val fulfillmentType: String? = null
)
