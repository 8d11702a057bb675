/*
 * Holds a delivery window's start and end dates as strings.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both dates default to an empty string rather than null.
 */
data class DeliveryDateRange(
        @SerializedName("startDate") val startDate: String? = "",
        @SerializedName("endDate") val endDate: String? = ""
) : Serializable
