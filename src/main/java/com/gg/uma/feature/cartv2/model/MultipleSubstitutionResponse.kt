/*
 * Holds a multiple substitution result as optional counts, a product info list, a campaign recipe
 * name and personalization metrics; every field is nullable and defaults to null, so a partial
 * payload still builds.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName

data class MultipleSubstitutionResponse(
    val ack: Int? = null,
    val bpnCount: Int? = null,
    val persBpnCount: Int? = null,
    val genBpnCount: Int? = null,
    val priceCount: Int? = null,
    val productsInfoCount: Int? = null,
    val productsErrorCount: Int? = null,
    val productsInfo: List<SingleSubtitutionItemList>? = null,
    val campaignRecipeName: String? = null,
    @SerializedName("p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null
)
