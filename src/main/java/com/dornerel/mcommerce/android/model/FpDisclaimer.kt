/*
 * Gson model reading a nullable list of Disclaimers from key v1.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.Disclaimers
import com.google.gson.annotations.SerializedName

data class FpDisclaimer (
    @SerializedName("v1")
    val v1: List<Disclaimers>? = null
)
