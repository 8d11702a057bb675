/*
 * Holds one payment tender of a subscription as Gson reads it from JSON. Each @SerializedName
 * binds a JSON key to the property of the same name.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks any key still maps.
 * All values, including expiryDate and originalTransactionAmount, stay raw strings with no parsing
 * or checks.
 */
data class SubscriptionPaymentTenders   (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("holderName")
    val holderName: String? = null,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("issuer")
    val issuer: String? = null,
    @SerializedName("maskedNumber")
    val maskedNumber: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("primaryPurpose")
    val primaryPurpose: String? = null,
    @SerializedName("originalTransactionId")
    val originalTransactionId: String? = null,
    @SerializedName("originalTransactionAmount")
    val originalTransactionAmount: String? = null
)
