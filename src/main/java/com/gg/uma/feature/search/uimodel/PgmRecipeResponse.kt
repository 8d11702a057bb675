/*
 * Wraps a RecipeResponse with appCode and appMsg; a directly constructed instance starts with a
 * new RecipeResponse, not null.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class PgmRecipeResponse(
    @SerializedName("response")
    var response: RecipeResponse? = RecipeResponse(),
    @SerializedName("appCode")
    var appCode: String? = null,
    @SerializedName("appMsg")
    var appMsg: String? = null
)
