/*
 * Holds a payment record that Gson maps to and from JSON by the names in each SerializedName
 * annotation. Every property is nullable and defaults to null, so a JSON key that is missing
 * leaves its property null instead of failing the parse.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * For billingZip, subType, expDate, name and masked, parsing accepts either the primary key or its
 * alternate, and if both appear the one read last wins; writing always uses the primary key, so
 * "brand" becomes "subType". Every property is a String or Boolean, so the object can go through
 * Java serialization as a whole.
 */
data class Payment(
    @SerializedName("billingZipCode", alternate = ["billingZip"])
    val billingZip: String? = null,

    @SerializedName("tenderId")
    val tenderId: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("subType", alternate = ["brand"])
    val subType: String? = null,

    @SerializedName("expiryDate", alternate = ["expDate"])
    val expDate: String? = null,

    @SerializedName("cardHolderName", alternate = ["name"])
    val name: String? = null,

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("module")
    val module: String? = null,

    @SerializedName("customerId")
    val customerId: String? = null,

    @SerializedName("banner")
    val banner: String? = null,

    @SerializedName("saveCardFlag")
    val saveCardFlag: Boolean? = null,

    @SerializedName("payeezyStatus")
    val payeezyStatus: String? = null,

    @SerializedName("lastUpdatedTs")
    val lastUpdatedTs: String? = null,

    @SerializedName("authCode")
    val authCode: String? = null,

    @SerializedName("gatewayRefId")
    val gatewayRefId: String? = null,

    @SerializedName("gatewayReason")
    val gatewayReason: String? = null,

    @SerializedName("error")
    val error: Boolean? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("bin")
    val bin: String? = null,

    @SerializedName("last4")
    val last4: String? = null,

    @SerializedName("masked", alternate = ["maskedNumber"])
    val masked: String? = null,

    @SerializedName("cardType")
    val cardType: String? = null,

    @SerializedName("purpose")
    val purpose: String? = null,

    @SerializedName("originalTransactionId")
    val originalTransactionId: String? = null,

    @SerializedName("originalTransactionAmount")
    val originalTransactionAmount: String? = null,

    @SerializedName("issuer")
    val issuer: String? = null,

    @SerializedName("email")
    val email: String? = null

) : Serializable
