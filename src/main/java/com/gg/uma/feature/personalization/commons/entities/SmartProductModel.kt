package com.gg.uma.feature.personalization.commons.entities

/**
 * The personalization data a product carries for analytics: the zone analytics string of the AEM
 * zone that showed it, the personalization metrics of the response it came from, and which
 * impressions (carousel, buy-it-again, drawer) were already tracked for it.
 */
class SmartProductModel(
    var aemZoneAnalytics: String? = null,
    var personalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    var impressionTracked: Boolean = false,
    var biaImpressionTracked: Boolean = false,
    var drawrerImpressionTracked: Boolean = false
) {

    /**
     * The impression metric (metricA) reported with the carousel the product was shown in, as the
     * substitution carousel reports it; null when the response carried no metrics. Carousel and
     * drawer impressions report the same metric.
     */
    fun smartProductImpressions(isCarousel: Boolean = false): String? = personalizationAdobeMetrics?.metricA

    /**
     * The cart-addition metric (metricC) reported when the product is added to the cart; null when
     * the response carried no metrics.
     */
    fun smartProductCartAdditions(): String? = personalizationAdobeMetrics?.metricC
}
