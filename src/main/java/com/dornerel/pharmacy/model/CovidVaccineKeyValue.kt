package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 * One questionnaire content item; value holds the questions as a JSON string.
 */
data class CovidVaccineKeyValue(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
