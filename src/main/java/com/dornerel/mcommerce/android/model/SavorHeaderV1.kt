/*
 * Wraps a SavorHeaderV1Header read from the JSON key header, null by default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SavorHeaderV1 (
    @SerializedName("header")
    val header: SavorHeaderV1Header? = null
)
