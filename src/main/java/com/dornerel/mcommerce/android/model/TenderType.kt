/*
 * Gson-mapped, immutable model of a card tender on a refund: last four digits, refund amount,
 * cardholder, payment type and redacted customer email.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null.
 */
data class TenderType(@SerializedName("cardLast4Digits") val cardLast4Digits : String? = null,
                      @SerializedName("cardRefundAmount") val cardRefundAmount : Double? = null,
                      @SerializedName("cardholderName") val cardholderName : String? = null,
                      @SerializedName("paymentType") val paymentType : String? = null,
                      @SerializedName("redactedCustomerEmail") val redactedCustomerEmail : String? = null)
