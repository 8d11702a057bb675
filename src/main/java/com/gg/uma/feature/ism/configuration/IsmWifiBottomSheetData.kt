/*
 * Holds the title, subtitle and button text for a Wi-Fi prompt sheet, each with default text used
 * when the JSON key is absent.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class IsmWifiBottomSheetData(
    @SerializedName("title")
    val title: String? = "Connect to our Free Wi-Fi",
    @SerializedName("subTitle")
    val subTitle: String? = "Find deals and locate items even faster.",
    @SerializedName("ctaText")
    val ctaText: String? = "Connect",
)
