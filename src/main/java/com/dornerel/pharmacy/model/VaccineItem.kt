package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/**
 * The single content item of the vaccine info container.
 */
data class VaccineItem(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?
)
