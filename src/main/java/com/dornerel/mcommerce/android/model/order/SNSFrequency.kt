/*
 * Serializable Gson model for a repeat interval: a unit string and a count, both nullable.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SNSFrequency(
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("count") val count: Int? = null
) : Serializable
