/*
 * One planned meal; the numeric fields default to 0 and the other fields to null when the keys are
 * absent.
 */
package com.gg.uma.feature.mykitchen.model

data class SimplePlannedMeals(
    val id: String? = null,
    val variantId: Int? = null,
    val title: String? = null,
    val thumbnailImageUrl: String? = null,
    val cooking_time: Int? = 0,
    val serving_count: Int? = 0,
    val calories: Int? = 0,
)
