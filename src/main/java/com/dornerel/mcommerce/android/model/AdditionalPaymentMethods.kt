/*
 * Gson model of payment method flags, each a nullable Boolean read from the JSON key of the same
 * name.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * A null flag means the key was absent, which differs from false, so each caller must decide how
 * to treat a missing flag.
 */
data class AdditionalPaymentMethods(
    @SerializedName("payWithApplePay") val payWithApplePay: Boolean? = null,
    @SerializedName("payWithPayPal") val payWithPayPal: Boolean? = null,
    @SerializedName("addEBTCard") val addEBTCard: Boolean? = null,
    @SerializedName("allowedCardLimitExceeded") val allowedCardLimitExceeded: Boolean? = null,
    @SerializedName("redeemGiftCard") val redeemGiftCard: Boolean? = null,
    @SerializedName("payWithFSAOrHSA") val payWithFSAOrHSA: Boolean? = null,
    @SerializedName("addCreditOrDebitCard") val addCreditOrDebitCard: Boolean? = null
)
