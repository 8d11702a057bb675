/*
 * Describes one recipe variant as parsed by Gson, bundling its images, nutrition, instructions,
 * cookwares, ingredients, pricing, rating, timing and metrics. Keys annotated with SerializedName
 * map from snake_case JSON; the remaining properties match JSON keys by their own names.
 */
package com.gg.uma.feature.meals.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName

/**
 * Images and nutrition are required non-null objects, and the list fields have no defaults, so
 * Kotlin callers must pass all of them. isSponsored is a nullable Boolean that defaults to false.
 */
data class VariantsItem(
    @SerializedName("serving_count")
    val servingCount: Int = 0,
    val instructions: List<InstructionsItem>?,
    val images: Images,
    val rating: Double = 0.0,
    val marketingDescription: String = "",
    val cookwares: List<CookwaresItem>?,
    val nutrition: Nutrition,
    @SerializedName("recipe_id")
    val recipeId: Int = 0,
    @SerializedName("variant_id")
    val variantId: Int = 0,
    val collections: List<String>?,
    val price: Int = 0,
    val basePrice: Int = 0,
    val groupLabel: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("cooking_time")
    val cookingTime: Int = 0,
    val isSponsored: Boolean? = false,
    val ingredients: List<IngredientsItem>?,
    @SerializedName("shoppable_url")
    val shoppableUrl: String = "",
    val id: Int = 0,
    val diet: List<Int>?,
    val slug: String = "",
    @SerializedName("adobeMetrics")
    val adobeMetrics : PersonalizationAdobeMetrics? = null
)
