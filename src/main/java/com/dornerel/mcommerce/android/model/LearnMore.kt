/*
 * Gson model for learn-more content: image URL, title, subtitle, link and three separate
 * disclaimer strings, all nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class LearnMore(

	@SerializedName("imageUrl")
	val imageUrl: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("subTitle")
	val subTitle: String? = null,

	@SerializedName("ctaLink")
	val ctaLink: String? = null,

	@SerializedName("disclaimer")
	val disclaimer: String? = null,

	@SerializedName("joeDisclaimer")
	val joeDisclaimer: String? = null,

	@SerializedName("nonFuelDisclaimer")
	val nonFuelDisclaimer: String? = null
)
