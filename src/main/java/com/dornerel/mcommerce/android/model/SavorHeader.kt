/*
 * Wraps a SavorHeaderV1 read from the JSON key v1, which is null when the key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SavorHeader (
    @SerializedName("v1")
    val savorHeaderV1: SavorHeaderV1? = null,
)
