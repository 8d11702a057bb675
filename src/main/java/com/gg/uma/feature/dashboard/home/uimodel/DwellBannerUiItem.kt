/*
 * Mutable banner data where title, subtitle, image URL, push section and rank all default to null.
 */
package com.gg.uma.feature.dashboard.home.uimodel

data class DwellBannerUiItem(
    var title: String? = null,
    var subtitle: String? = null,
    var imageUrl: String? = null,
    var pushSection: String? = null,
    var rank: Int? = null
)
