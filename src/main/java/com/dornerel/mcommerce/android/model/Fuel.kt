/*
 * Wraps the optional "v1" JSON object, which is null when the response omits it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Fuel(
        @SerializedName("v1")
        val v1: FuelV1? = null
)
