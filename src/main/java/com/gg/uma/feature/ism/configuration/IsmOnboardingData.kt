/*
 * Holds the header, subtitle, button text and image URL template for an onboarding screen, all
 * read by Gson with fallback defaults.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class IsmOnboardingData(

    @SerializedName("headerTitle")
    val headerTitle: String? = "Welcome to Store Mode",

    @SerializedName("subTitle")
    val subTitle: String? = "Easily access your lists, deals, store map, and more.",

    @SerializedName("ctaText")
    val ctaText: String? = "Got it",

    @SerializedName("imgUrl")
    val imgUrl: String? = "https://www-qa2.grocery.example/content/dam/data/mobile/images/ismonboarding/%@.png"
)
