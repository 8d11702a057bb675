/*
 * Card details parsed from JSON by Gson, with each key matching its property name.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCard(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("expiry")
    val expiry: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("tokenNumber")
    val tokenNumber: String? = null,
    @SerializedName("transactionDateTimeUTC")
    val transactionDateTimeUTC: String? = null
) : Parcelable
