/*
 * Holds one ingredient: numeric id, quantity as free text, and name.
 */
package com.gg.uma.feature.meals.model

data class IngredientsItem(
    val ingredientId: Int = 0,
    val quantity: String = "",
    val ingredientName: String = ""

)
