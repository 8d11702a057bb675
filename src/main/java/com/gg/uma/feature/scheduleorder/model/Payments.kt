/*
 * Gson model for one payment entry, with each property mapped to the JSON key of the same name.
 * Every field is nullable and defaults to null except isTokenChanged, which defaults to true when
 * the constructor is called without it. Amounts, expiry date and card details are all held as
 * strings, so any parsing or formatting falls to the code that reads them.
 */
package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

data class Payments(
    @SerializedName("tenderId")
    var tenderId: String? = null,
    @SerializedName("cardType")
    var cardType: String? = null,
    @SerializedName("expiryDate")
    var expiryDate: String? = null,
    @SerializedName("holderName")
    var holderName: String? = null,
    @SerializedName("maskedNumber")
    var maskedNumber: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @SerializedName("primaryPurpose")
    var primaryPurpose: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("issuer")
    var issuer: String? = null,
    @SerializedName("originalTransactionAmount")
    var originalTransactionAmount: String? = null,
    @SerializedName("originalTransactionId")
    var originalTransactionId: String? = null,
    @SerializedName("displayCVV")
    var displayCVV: Boolean? = null,
    @SerializedName("isTokenChanged")
    var isTokenChanged: Boolean? = true,
    @SerializedName("termsVersionId")
    var termsVersionId: String? = null,
    @SerializedName("termsVersionTS")
    var termsVersionTS: String? = null,
    @SerializedName("cvv")
    var cvv: String? = null
)
