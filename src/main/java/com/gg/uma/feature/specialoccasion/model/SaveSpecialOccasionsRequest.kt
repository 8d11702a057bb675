/*
 * Request body for saving one special occasion, which Gson serializes under the keys type,
 * subType, value and description.
 */
package com.gg.uma.feature.specialoccasion.model

import com.google.gson.annotations.SerializedName

data class SaveSpecialOccasionsRequest(
    @SerializedName("type")
    val occasionType: String,
    @SerializedName("subType")
    val occasionSubType: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("description")
    val description: String
)
