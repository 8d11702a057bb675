package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The driver's last position on a live tracked delivery.
 */
@Parcelize
data class DriverDetails(
    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null
) : Parcelable
