/*
 * Wraps a ScannerV1 read from the JSON key v1, which is null by default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Scanner (
    @SerializedName("v1")
    val v1: ScannerV1? = null
)
