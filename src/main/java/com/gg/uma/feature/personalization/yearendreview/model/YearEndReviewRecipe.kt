/*
 * Read-only, all-optional recipe reference: numeric recipe and variant ids plus name and image.
 */
package com.gg.uma.feature.personalization.yearendreview.model

class YearEndReviewRecipe(
    val recipeId: Int? = null,
    val variantId: Int? = null,
    val name: String? = null,
    val image: String? = null
)
