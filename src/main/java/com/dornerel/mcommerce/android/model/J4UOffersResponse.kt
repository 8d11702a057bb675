/*
 * Gson model for a J4U offers response: two optional J4UOfferModel lists under keys cc and pd.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName

data class J4UOffersResponse(

	@SerializedName("cc")
	val cc: ArrayList<J4UOfferModel>? = null,

	@SerializedName("pd")
	val pd: ArrayList<J4UOfferModel>? = null,

	@SerializedName("p13nAdobeMetrics")
	val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics?=null

)
