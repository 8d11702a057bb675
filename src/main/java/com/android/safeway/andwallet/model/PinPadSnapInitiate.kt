/*
 * Holds the result of starting a pin pad session, including its URLs and transaction id.
 */
package com.android.safeway.andwallet.model

/**
 * Every field is required; only errorCode is a var and can be reassigned after construction.
 */
data class PinPadSnapInitiate(

	val accuId: String,
	val accuReturnUrl: String,
	var errorCode:String,
	val errorMessage: String,
	val pinPadUrl: String,
	val responseCode: String,
	val tranId: String)
