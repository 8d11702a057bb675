/*
 * Holds one named tax or fee amount that Gson reads from JSON.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes and reads this class to a Parcel.
 */
@Parcelize
data class TaxOrFee(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: Double? = null
) : Parcelable
