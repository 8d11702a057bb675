/*
 * One entry pairing a required key string with a value that may be null.
 */
package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

data class CovidTestInfoKeyValue (
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?
)
