/*
 * Describes one tender on an order as Gson-mapped, parcelable fields, and turns the nullable
 * payment type into a non-null value.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TenderItem(
    @SerializedName("type")
    val type: PaymentType? = null,
    @SerializedName("tokenNumber")
    val tokenNumber: String? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("transactionDateTimeUTC")
    val transactionDateTimeUTC: String? = null,
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("refundAmount")
    val refundAmount: String? = null,
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("maskedEmail")
    val maskedEmail: String? = null,
    @SerializedName("text")
    val text: String? = null
): Parcelable{
    // Falls back to UNKNOWN when no payment type was sent
    fun getPaymentTypeValue(): PaymentType = type?.let {
        // Looking the constant up by its own name yields the same constant; return exits the
        // function from inside the lambda.
        return PaymentType.valueOf(type.name)?: PaymentType.UNKNOWN
    } ?: run {
        // Reached when type is null, for example when the JSON lacks a type key.
        PaymentType.UNKNOWN
    }
}
