/*
 * Carries the outcome of creating a PayPal payment, such as token, status, issuer response and an
 * error flag.
 */
package com.android.safeway.andwallet.model

/**
 * Every property is nullable and defaults to null, so a partly filled response can still be built.
 */
data class PaypalCreatePaymentResponse (

	val billingZip : String? = null,
	val customerId : String? = null,
	val error : Boolean? = null,
	val expDate : String? = null,
	val issuer : String? = null,
	val issuerResponse : String? = null,
	val module : String? = null,
	val saveCardFlag : Boolean? = null,
	val status : String? = null,
	val token : String? = null
)
