package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the data structure for a request to fetch live tracking order details.
 *
 * @property orderNumber The unique identifier or number associated with the order being tracked.
 */
data class LiveTrackingOrderDetailsRequest(
    @SerializedName("orderNumber")
    val orderNumber: String? = null
)
