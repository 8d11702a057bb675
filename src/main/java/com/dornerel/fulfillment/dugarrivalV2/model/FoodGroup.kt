package com.dornerel.fulfillment.dugarrivalV2.model

data class FoodGroup(
    val groupName: String, // Example: "Proteins", "Vegetables"
    val servingsDescription: String, // Example: "2–3 Servings / Day"
    val items: List<ProductInfo>
)
