/*
 * Gson model wrapping one nullable fulfillment type value string.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

data class FulfillmentType(
    @SerializedName("value")
    var value: String? = null
)
