/*
 * Plain Gson model of a postal address. Every field is nullable and defaults to null, so missing
 * JSON keys leave it unset.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class Address(

	@SerializedName("fullAddress")
	val fullAddress: String? = null,

	@SerializedName("address")
	val address: String? = null,

	@SerializedName("city") 
	val city: String? = null,

	@SerializedName("country")
	val country: String? = null,

	@SerializedName("state")
	val state: String? = null,

	@SerializedName("postcode") 
	val postcode: String? = null
)
