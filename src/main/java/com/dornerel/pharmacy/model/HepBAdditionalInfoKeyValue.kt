package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @property key Identifies the information provided by this class
 * @property value Content in string form
 */
data class HepBAdditionalInfoKeyValue(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String?
)
