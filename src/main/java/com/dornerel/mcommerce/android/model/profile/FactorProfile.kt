/*
 * Gson model wrapping one optional phoneNumber string, null when the JSON omits it.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class FactorProfile (
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
)
