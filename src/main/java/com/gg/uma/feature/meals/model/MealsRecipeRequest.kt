/*
 * Search request body that HandleMealsRecipe sends as JSON; both fields default empty.
 */
package com.gg.uma.feature.meals.model

data class MealsRecipeRequest(
    val bpn: String = "",
    val storeId: String = ""
)
