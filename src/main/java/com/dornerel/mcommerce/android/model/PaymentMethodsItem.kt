/*
 * Describes one stored payment method as Gson builds it from JSON, with each property bound
 * through @SerializedName to the JSON key of the same name.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; a null Boolean such as cardExpired is neither true nor false. Timestamps and
 * expiryDate stay raw strings, unparsed here.
 */
data class PaymentMethodsItem(

        @SerializedName("holderName")
        val holderName: String? = null,

        @SerializedName("primaryPurposes")
        val primaryPurposes: List<String>? = null,

        @SerializedName("cardExpiringSoon")
        val cardExpiringSoon: Boolean? = null,

        @SerializedName("postalCode")
        val postalCode: String? = null,

        @SerializedName("cardType")
        val cardType: String? = null,

        @SerializedName("tenderTimestamp")
        val tenderTimestamp: String? = null,

        @SerializedName("defaultAccount")
        val defaultAccount: Boolean? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("tenderLastUpdatedTimestamp")
        val tenderLastUpdatedTimestamp: String? = null,

        @SerializedName("issuer")
        val issuer: String? = null,

        @SerializedName("token")
        val token: String? = null,

        @SerializedName("expiryDate")
        val expiryDate: String? = null,

        @SerializedName("maskedNumber")
        val maskedNumber: String? = null,

        @SerializedName("inactive")
        val inactive: Boolean? = null,

        @SerializedName("cardExpired")
        val cardExpired: Boolean? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("displayCVV")
        val displayCVV: Boolean? = null,

        @SerializedName("isInEligibleForFreshPass")
        val isInEligibleForFreshPass: Boolean? = null
)
