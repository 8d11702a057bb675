package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * This is data class creation for Payment Wallet Detail Response.
 * **Data Members**
 * 1. paymentMethods
 * 2. header
 * 3. additionalPaymentMethods
 */
data class PaymentWalletDetailsResponse(

	@SerializedName("paymentMethods")
	val paymentMethods: List<PaymentMethodsItem>? = null,

	@SerializedName("header")
	val header: Header? = null,

	@SerializedName("additionalPaymentMethods")
	val additionalPaymentMethods: AdditionalPaymentMethods? = null
)
