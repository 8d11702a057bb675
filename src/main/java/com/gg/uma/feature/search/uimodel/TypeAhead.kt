/*
 * Gson model for a titled group whose JSON "items" array fills seasonal.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

data class TypeAhead(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("items")
    val seasonal: List<Seasonal>? = null)
