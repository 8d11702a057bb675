/*
 * Holds a greeting parsed by Gson, keeping start and end times as raw strings; only message is a
 * var, so it can be replaced after parsing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class GreetingMessage(
        @SerializedName("type") val type: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("startTime") val startTime: String? = null,
        @SerializedName("endTime") val endTime: String? = null
)
