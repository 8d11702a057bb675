/*
 * Holds the analytics values that MenuDataHelper captures once at construction and reuses on every
 * event.
 */
package com.gg.uma.feature.menu

data class MenuAnalyticsData(
    var bannerName: String? = null,
    var previousSfPageName: String? = null,
    var loginState: Boolean? = null,
    var isUMA: Boolean? = null,
    var channel: String? = null,
)
