/*
 * Describes the background-location onboarding prompt: a header, three subtitle lines, an image
 * URL, two call-to-action labels and a showing frequency in days, mapped by Gson from JSON keys,
 * with a built-in English default for each text.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null despite the defaults; the day frequency
 * defaults to 28.
 */
data class BackgroundLocationOnboarding(
        @SerializedName("headerTitle")
    val headerTitle: String? = "Save time finding items in store and more",
        @SerializedName("subTitle1")
    val subTitle1: String? = "Allow the app to use your location to improve your shopping experience.",
        @SerializedName("subTitle2")
    val subTitle2: String? = "You can change this anytime in Account > App Settings.",
        @SerializedName("subTitle3")
    val subTitle3: String? = "Learn More",
        @SerializedName("imgUrl")
    val imgUrl: String? = "https://www-qa2.grocer.example/content/dam/data/mobile/images/locationonboarding/shareLocation.png",
        @SerializedName("primaryCta")
    val primaryCta: String? = "Share My Location",
        @SerializedName("secondaryCta")
    val secondaryCta: String? = "No thanks",
        @SerializedName("showBackgroundLocationOnboardingInDaysFrequency")
    val showBackgroundLocationOnboardingInDaysFrequency: Int? = 28
)
