/*
 * Carries nullable bottom-sheet texts and their accessibility descriptions, each defaulting to an
 * empty string, as one Serializable value.
 */
package com.gg.uma.feature.ism.model

import java.io.Serializable

data class IsmWifiBottomSheetUIData(
    val title: String? = "",
    val subTitle: String? = "",
    val ctaText: String? = "",
    val contentDesClose: String? = "",
    val contentDesTitle: String? = "",
    val contentDesCtaButton: String? = "",
) : Serializable
