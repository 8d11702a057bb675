/*
 * Mirrors Nutrition field for field: Gson reads "count" and "name", and either stays null when
 * absent.
 */
package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NutritionContent(
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null

)
