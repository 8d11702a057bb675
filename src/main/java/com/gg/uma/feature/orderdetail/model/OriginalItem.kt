/*
 * Describes one ordered item as Gson reads it from JSON under the key names shown; every field is
 * nullable and stays null when its key is absent.
 */
package com.gg.uma.feature.orderdetail.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so the lint check for a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class OriginalItem(
    @SerializedName("bpnNum")
    val bpnNum : String? = null,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("quantity")
    val quantity : Int? = null,
    @SerializedName("itemCode")
    val itemCode : String? = null,
    @SerializedName("itemTotal")
    val itemTotal : String? = null,
    @SerializedName("fulfilledWeight")
    val fulfilledWeight : String? = null
): Parcelable
