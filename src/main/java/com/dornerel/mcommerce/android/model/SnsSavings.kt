/*
 * Gson model for a savings offer whose three text fields are all nullable and default to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class SnsSavings (
    @SerializedName("offerId")
    val offerId: String? = null,

    @SerializedName("ecomDisplayText")
    val ecomDisplayText: String? = null,

    @SerializedName("ecomAppliedText")
    var ecomAppliedText: String? = null
)
