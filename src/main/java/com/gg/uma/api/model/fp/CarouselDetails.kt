/*
 * Gson-mapped carousel entry with an image URL, title, subtitle and type, each nullable so absent
 * JSON keys simply stay null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarouselDetails(

	@SerializedName("imageUrl")
	val imageUrl: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("subtitle")
	val subtitle: String? = null,

	@SerializedName("type")
	val type: String? = null
) : Serializable
