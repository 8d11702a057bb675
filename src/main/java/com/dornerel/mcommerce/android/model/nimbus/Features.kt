/*
 * Gson model for the configuration's features object: seven nullable Boolean flags, each bound to
 * the JSON key in its SerializedName annotation.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its flag null rather than false, so null is a separate state from off.
 */
data class Features(

	@field:SerializedName("oa")
	val oa: Boolean? = null,

	@field:SerializedName("ad")
	val ad: Boolean? = null,

	@field:SerializedName("oakp")
	val oakp: Boolean? = null,

	@field:SerializedName("oasso")
	val oasso: Boolean? = null,

	@field:SerializedName("isDeliverySupported")
	val isDeliverySupported: Boolean? = null,

	@field:SerializedName("er")
	val er: Boolean? = null,

	@field:SerializedName("oaje")
	val oaje: Boolean? = null
)
