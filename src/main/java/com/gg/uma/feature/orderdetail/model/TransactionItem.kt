/*
 * Nullable string fields for one transaction: type, amount, balance, card number and authorization
 * date and time. Gson fills them from JSON keys with the same names, and Parcelize lets them pass
 * between Android components.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming the fields that Gson reads by reflection.
 */
@Keep
@Parcelize
data class TransactionItem(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("availableBalance")
    val availableBalance: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("authorizationDate")
    val authorizationDate: String? = null,
    @SerializedName("authorizationTime")
    val authorizationTime: String? = null
): Parcelable
