/*
 * Holds a promo code with its PLU code, description and amount as Gson reads them from JSON; every
 * field is nullable and defaults to null.
 */
package com.gg.uma.feature.orderdetail.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize supplies the Parcelable implementation, so the missing-CREATOR lint check is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PromoCodes(
    @SerializedName("code")
    val code : String? = null,
    @SerializedName("pluCode")
    val pluCode : String? = null,
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("amount")
    val amount : Double? = null
): Parcelable
