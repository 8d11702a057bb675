/*
 * Gson wrapper for the occasion list read from the JSON key Occasions.
 */
package com.gg.uma.feature.specialoccasion.model

import com.google.gson.annotations.SerializedName

data class SpecialOccasionResponse(
    @SerializedName("Occasions")
    val occasions: ArrayList<OccasionList>? = arrayListOf()
)
