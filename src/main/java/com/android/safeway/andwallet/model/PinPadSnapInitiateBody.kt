/*
 * Bundles five required strings: token, banner, store id, source and uuid, with no defaults.
 */
package com.android.safeway.andwallet.model

data class PinPadSnapInitiateBody(

	val token:String,
	val banner:String,
	val storeId:String,
	val source:String,
	val uuid:String
)
