/*
 * Gson-mapped text and settings for a prompt that asks the user to share their location. Every
 * field has a built-in fallback, including a repeat interval of one day.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Keys missing from
 * the JSON therefore keep these defaults, but an explicit JSON null still replaces them with null.
 */
data class Version1(
    @SerializedName("headerTitle")
    val headerTitle: String? = "Share your location for a seamless experience",
    @SerializedName("subTitle1")
    val subTitle1: String? = "Store Mode will automatically turn on when you arrive to the store.",
    @SerializedName("subTitle2")
    val subTitle2: String? = "",
    @SerializedName("subTitle3")
    val subTitle3: String? = "",
    @SerializedName("primaryCta")
    val primaryCta: String? = "Share My Location",
    @SerializedName("secondaryCta")
    val secondaryCta: String? = "No thanks",
    @SerializedName("imgUrl")
    val imgUrl: String? = "https://www-qa2.grocer.example/content/dam/data/mobile/images/locationonboarding/shareLocation.png",
    @SerializedName("showLocationOnboardingInDaysFrequency")
    val showLocationOnboardingInDays: Int? = 1
)
