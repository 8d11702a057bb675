package com.gg.uma.feature.dashboard.home.uimodel

/**
 * One CTA action of a zone: its [data] holds the text shown and the link opened.
 */
data class AEMZoneAction(
    val data: AEMZoneActionData? = null,
)

data class AEMZoneActionData(
    val displayText: String? = null,
    val link: String? = null,
)

/**
 * The analytics labels of a zone's CTA: the link name and the navigation text reported on a click.
 */
data class AEMZoneActionAnalytics(
    val linkName: String? = null,
    val navigationText: String? = null,
)
