/*
 * Holds a personalization response parsed with Gson: counts, carousel titles, preference and model
 * details, offers keyed by string, a product list, and analytics data. Every property is nullable
 * and defaults to null, so keys absent from the JSON leave their fields null.
 */
package com.gg.uma.feature.orderdetail.model

import com.gg.uma.feature.personalization.commons.entities.OffersData
import com.gg.uma.feature.personalization.commons.entities.P13nData
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.google.gson.annotations.SerializedName

/**
 * Properties without an annotation bind to JSON keys spelled exactly like them, so productsinfo
 * expects a lowercase key. p13NPersonalizationAdobeMetrics is bound to the key "p13nAdobeMetrics"
 * instead of its own name.
 */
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
    val offersData:Map<String, OffersData>? = null,
    val productsinfo: List<SmartProductInfo>? = null,
    val p13nAnalyticsInfo: String? = null,
    val p13nData: P13nData? = null,
    val errors: Any? = null,

    @SerializedName("p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,

    @SerializedName("subTitle")
    val subTitle: String? = null
)
