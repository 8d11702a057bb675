/*
 * Gson-mapped checkout banner with an image URL, two title variants read from "title" and
 * "titleV1", and a free-form type string.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutBanner(

	@SerializedName("imageUrl")
	val imageUrl: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("titleV1")
	val titleV1: String? = null,

	@SerializedName("type")
	val type: String? = null,


	) : Serializable
