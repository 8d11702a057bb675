/*
 * Reads only the recipe hit count from a Gson-parsed reply, and it stays null when the key is
 * missing.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class RecipeResponse(
    @SerializedName("numFound") var numFound: Int? = null
)
