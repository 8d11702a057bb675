/*
 * Plain holder linking an ingredient's name, quantity and category to a recipe.
 */
package com.gg.uma.feature.mylist.model

data class Recipes(
    var recipeName: String? = null,
    var recipeId: String? = null,
    var ingredientQty:  String? = null,
    var ingredientName: String? = null,
    var ingredientCategory: String? = null
)
