/*
 * Gson-mapped model of one tender in a payment: payment type and sub type, amount and balance,
 * saved card token, card status flags, email and ineligible features. Every property has a
 * default, so any JSON key may be missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class TenderAllocation(	@SerializedName("paymentType") val paymentType : AcceptedPaymentTypes? = null,
                             @SerializedName("amount") val amount : Double? = null,
                             @SerializedName("balanceAmount") var balanceAmount: Double? = null,
                             @SerializedName(value = "tokenNumber", alternate = ["token"]) val token : String? = null,
                             @SerializedName("paymentSubType") val paymentSubType : String? = null,
                             @SerializedName("displayCVV") var displayCVV : Boolean = false,
                             @SerializedName("cardExpired") var cardExpired : Boolean = false,
                             @SerializedName("cardExpiringSoon") var cardExpiringSoon : Boolean = false,
                             @SerializedName("expiryDate") var expiryDate : String? = null,
                             @SerializedName("email") var email: String? = null,
                             @SerializedName("inEligibleFeatures") val inEligibleFeatures: ArrayList<String>? = null) {

    fun getPaymentTypeValue():  AcceptedPaymentTypes {
        // Yields the same constant as paymentType, or UNKNOWN when the type is absent.
        return paymentType?.let { enumValueOf<AcceptedPaymentTypes>(it.name) } ?: AcceptedPaymentTypes.UNKNOWN
    }

    companion object {
        const val INELIGIBLE_FEATURES_FP : String = "FP"
        // Payment sub types accepted for each payment type
        val acceptedPaymentSubTypesMap: Map<String, List<String>> = mutableMapOf(
                "EBT" to listOf("EBT_SNAP", "EBT_CASH"),
                "EWALLET" to listOf("PAYPAL"),
                "CREDITONACCOUNT" to listOf("COA")
        )
    }
}
