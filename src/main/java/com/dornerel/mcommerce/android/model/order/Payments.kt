/*
 * Gson model for one payment on an order, holding card details, amounts and authorization results
 * as nullable values. It is Serializable, so it can be passed in a Bundle or Intent.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so any JSON key that is missing stays null. Amounts are Doubles
 * except originalTransactionAmount, which is kept as a String.
 */
data class Payments (
    @SerializedName(value = "cvv")
    val cvv : String? = null,
    @SerializedName(value = "cardHolderName")
    val cardHolderName : String? = null,
    @SerializedName(value = "expiredMonth")
    val expiredMonth : String? = null,
    @SerializedName(value = "expiredDate")
    val expiredDate : String? = null,
    @SerializedName(value = "billingZipCode")
    val billingZipCode : String? = null,
    @SerializedName(value = "subType")
    val subType : String? = null,
    @SerializedName(value = "type")
    val type : String? = null,
    @SerializedName(value = "amount")
    val amount : Double? = null,
    @SerializedName(value = "balance")
    val balance : Double? = null,
    @SerializedName(value = "expiredYear")
    val expiredYear : String? = null,
    @SerializedName(value = "token")
    val token : String? = null,
    @SerializedName(value = "authorizationStatus")
    val authorizationStatus : String? = null,
    @SerializedName(value = "authorizationCode")
    val authorizationCode : String? = null,
    @SerializedName(value = "authorizationDate")
    val authorizationDate : String? = null,
    @SerializedName(value = "invalidated")
    val invalidated : Boolean? = null,
    @SerializedName(value = "tenderId")
    val tenderId : String? = null,
    @SerializedName(value = "savedCardFlag")
    val saveCardFlag : Boolean? = null,
    @SerializedName(value = "originalTransactionId")
    val originalTransactionId : String? = null,
    @SerializedName(value = "originalTransactionAmount")
    val originalTransactionAmount : String? = null
): Serializable
