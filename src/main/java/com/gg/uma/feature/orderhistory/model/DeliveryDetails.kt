package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where a live tracked delivery was left.
 */
@Parcelize
data class DeliveryDetails(
    @SerializedName("deliveredLatitude")
    val deliveredLatitude: String? = null,

    @SerializedName("deliveredLongitude")
    val deliveredLongitude: String? = null
) : Parcelable
