package com.gg.uma.feature.cartv2.model

import com.gg.uma.api.model.reward.Error
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName

/**
 * @property ack acknowledgement code of the response
 * @property bpnCount total number of bpns found
 * @property persBpnCount number of personalized products found
 * @property genBpnCount number of generic products found
 * @property priceCount number of prices
 * @property productsInfoCount number of priced products
 * @property productsErrorCount number of products with errors
 * @property productsInfo list of products
 * @property errors list of errors
 * @property campaignRecipeName campaign recipe name
 * @property p13NPersonalizationAdobeMetrics p13n details for Adobe metrics
 */
data class ProductSmartSubstitutionResponse(
    val ack: Int? = null,
    val bpnCount: Int? = null,
    val persBpnCount: Int? = null,
    val genBpnCount: Int? = null,
    val priceCount: Int? = null,
    val productsInfoCount: Int? = null,
    val productsErrorCount: Int? = null,
    val productsInfo: List<ProductsInfo>? = null,
    val errors: List<Error>? = null,
    val campaignRecipeName: String? = null,
    @SerializedName("p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null
)
