/*
 * Holds the decoded substitution response: several product counts, the product list, a campaign
 * recipe name and optional Adobe metrics. Every field may be null, and Gson reads the product list
 * from either the "productsInfo" or the "productsinfo" key.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.google.gson.annotations.SerializedName

data class ProductSubstitutionResponse(
    val ack: Int?,
    val bpnCount: Int?,
    val persBpnCount: Int?,
    val genBpnCount: Int?,
    val priceCount: Int?,
    val productsInfoCount: Int?,
    val productsErrorCount: Int?,
    @SerializedName(value = "productsInfo", alternate = ["productsinfo"])
    val productsinfo: List<SmartProductInfo>?,
    val campaignRecipeName: String?,
    @SerializedName("p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null
)
