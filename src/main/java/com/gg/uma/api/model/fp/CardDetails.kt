/*
 * Gson-mapped card text and type; a key missing from the JSON leaves its property null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardDetails(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("subtitle")
	val subtitle: String? = null,

	@SerializedName("type")
	val type: String? = null
) : Serializable
