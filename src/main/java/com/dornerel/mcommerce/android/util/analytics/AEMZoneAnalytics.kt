package com.dornerel.mcommerce.android.util.analytics

import com.gg.uma.feature.zones.datamapper.AEMZoneUtil

/**
 * The parts of an AEM zone's carousel analytics value, which is sent as one "|"-separated string:
 * zone, action, prefix and title, spot, and the analytics tag when there is one, e.g.
 * "z01|banner|sticky-banner:summer-deals|sp01|no-value".
 */
class AEMZoneAnalytics {
    var zone: String = ""
    var action: String = ""
    var prefix: String = ""
    var title: String = ""
    var secondaryTitle: String = ""
    var spot: String = ""
    var analyticsTag: String? = null
    var addNavAnalytics: Boolean = false
    var ctaText: String? = null

    fun productCarouselString(): String {
        val titlePart = StringBuilder(prefix).append(AEMZoneUtil.formatCarouselTilePrefix(title))
        if (secondaryTitle.isNotBlank()) {
            titlePart.append(':').append(AEMZoneUtil.formatCarouselTilePrefix(secondaryTitle))
        }
        if (addNavAnalytics && !ctaText.isNullOrBlank()) {
            titlePart.append(':').append(AEMZoneUtil.formatCarouselTilePrefix(ctaText))
        }
        val fields = mutableListOf(zone, action, titlePart.toString(), spot)
        analyticsTag?.takeIf { it.isNotEmpty() }?.let { fields.add(it) }
        return fields.joinToString("|")
    }
}
