package com.gg.uma.feature.orderhistory.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where the customer of a live tracked delivery is.
 */
@Parcelize
data class ConsumerDetails(
    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null
) : Parcelable
