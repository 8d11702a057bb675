/*
 * Carries a validate request as immutable strings that all default to null; by default Gson leaves
 * null fields out of its output.
 */
package com.obrelia.cpsdk

import com.google.gson.annotations.SerializedName

data class OnlineBankLoginValidateRequest(
    val callType: String? = null,
    val requestSignature: String? = null,
    val transactionType: String? = null,
    val merchantReference: String? = null,
    val status: String? = null,
    val returnUrl: String? = null,
    val panel: String? = null,
    @SerializedName("request_type")
    val requestType: String? = null,
    @SerializedName("online_bank_transaction_id")
    val onlineBankTransactionId: String? = null,
    @SerializedName("payment.paymentType")
    val paymentType: String? = null,
    @SerializedName("payment.paymentProvider.type")
    val paymentProviderType: String? = null,
    @SerializedName("payment.account.verified")
    val paymentAccountVerified: String? = null
)
