/*
 * Holds a personalization response as read by Gson, with counts, carousel titles, model
 * identifiers, offers keyed by string, products and analytics data. Every property is nullable and
 * defaults to null, so a missing JSON key leaves the property null and the class can be built with
 * no arguments.
 */
package com.gg.uma.feature.personalization.commons.entities

import com.gg.uma.api.model.aem_parity.SponsorshipInfo
import com.google.gson.annotations.SerializedName

data class PersonalizationResponse(
    val ack: String? = null,
    val bpnCount: Long? = null,
    val persBpnCount: Long? = null,
    val genBpnCount: Long? = null,
    val priceCount: Long? = null,
    val productsInfoCount: Long? = null,
    val productsErrorCount: Long? = null,
    val carouselTitle: String? = null,
    val carouselSubTitle: String? = null,
    val preferencesType: String? = null,
    val preferences: String? = null,
    val modelType: String? = null,
    val modelId: String? = null,
    val offersData: Map<String, OffersData?>? = null,
    val productsinfo: List<SmartProductInfo>? = null,
    val p13nAnalyticsInfo: String? = null,
    val p13nData: P13nData? = null,
    val errors: Any? = null,
    @SerializedName("p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("sponsorshipInfo")
    val sponsorshipInfo: SponsorshipInfo? = null
)
