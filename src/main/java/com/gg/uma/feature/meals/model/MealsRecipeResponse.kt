/*
 * Parsed search result; the mapper treats null variants as an empty list.
 */
package com.gg.uma.feature.meals.model

data class MealsRecipeResponse(
    val pagination: Pagination,
    val variants: List<VariantsItem>?
)
