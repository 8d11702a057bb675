/*
 * Serializable Gson subscription flag with an optional frequency; the JSON key isSnsSub fills the
 * property isSnSSub.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SNSSub(
    @SerializedName("isSnsSub") val isSnSSub: Boolean? = null,
    @SerializedName("snsFrequency") val snsFrequency: SNSFrequency? = null
) : Serializable
