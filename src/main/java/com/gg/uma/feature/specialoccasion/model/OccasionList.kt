/*
 * Gson-mapped occasion entry carrying a type, a subtype, a name and an optional maximum count,
 * each left null when not set.
 */
package com.gg.uma.feature.specialoccasion.model

import com.google.gson.annotations.SerializedName

data class OccasionList(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subType")
    val subType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("maxAllowed")
    val maxAllowed: Int? = null
)
