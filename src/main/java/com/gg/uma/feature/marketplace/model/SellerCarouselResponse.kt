/*
 * Gson wrapper whose "response" JSON object holds the carousel results, or null when absent.
 */
package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

data class SellerCarouselResponse(

	@SerializedName("response")
	val response: Response? = null,
)
