/*
 * Groups a wallet payment-methods reply: the methods list, additional methods, bin numbers, header
 * and direct-spend bins, which default to null.
 */
package com.android.safeway.andwallet.model

data class WalletPaymentMethodsResponse(val additionalPaymentMethods: AdditionalPaymentMethods,val binNumbers: OtcIncommDetails, val paymentMethods: List<PaymentMethod>, val header: Header, val validBinForDirectSpend: List<String>? = null)
