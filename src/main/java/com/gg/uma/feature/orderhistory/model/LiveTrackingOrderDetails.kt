/*
 * Wraps LiveOrderDetails under the JSON key "liveOrderDetails", which stays null when absent;
 * being Parcelable, it carries the nested details with it.
 */
package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveTrackingOrderDetails(
    @SerializedName(value = "liveOrderDetails")
    val liveOrderDetails: LiveOrderDetails? = null
) : Parcelable
