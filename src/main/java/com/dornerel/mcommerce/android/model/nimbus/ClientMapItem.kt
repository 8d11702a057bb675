/*
 * Gson model for one entry of the configuration's clientMap list, binding each JSON key to a
 * nullable String property of the same name.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so absent keys stay null.
 */
data class ClientMapItem(

	@field:SerializedName("hostName")
	val hostName: String? = null,

	@field:SerializedName("authnUrl")
	val authnUrl: String? = null,

	@field:SerializedName("clientId")
	val clientId: String? = null,

	@field:SerializedName("clientSecret")
	val clientSecret: String? = null,

	@field:SerializedName("svcName")
	val svcName: String? = null,

	@field:SerializedName("uri")
	val uri: String? = null
)
