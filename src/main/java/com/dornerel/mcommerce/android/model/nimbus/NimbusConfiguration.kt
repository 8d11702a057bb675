/*
 * Gson root model of the configuration: a clientMap list, a Features object, a Services object and
 * two Strings.
 */
package com.dornerel.mcommerce.android.model.nimbus

import com.google.gson.annotations.SerializedName

/**
 * Any nested part is null when its key is absent.
 */
data class NimbusConfiguration(

	@field:SerializedName("clientMap")
	val clientMap: List<ClientMapItem>? = null,

	@field:SerializedName("features")
	val features: Features? = null,

	@field:SerializedName("appName")
	val appName: String? = null,

	@field:SerializedName("ack")
	val ack: String? = null,

	@field:SerializedName("services")
	val services: Services? = null
)
