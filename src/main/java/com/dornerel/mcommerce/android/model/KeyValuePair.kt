/*
 * Gson model pairing a string key with a current and a previous double, each nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class KeyValuePair(

	@SerializedName("key")
	val key: String? = null,

	@SerializedName("value")
	val value: Double? = null,

	@SerializedName("previous")
	val previous: Double? = null
)
