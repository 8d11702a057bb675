/*
 * Holds the texts, button labels, image address and repeat interval for a location-sharing prompt,
 * read from JSON by Gson. Every field has a default, so a missing key keeps the built-in value,
 * while an explicit JSON null still yields null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Version2(
    @SerializedName("headerTitle") val headerTitle: String? = "Share your location for a seamless experience",
    @SerializedName("subTitle1") val subTitle1: String? = "Sharing your location will help you save time on order pickups, finding items in store, and more. The app uses your location to improve your shopping experience.",
    @SerializedName("subTitle2") val subTitle2: String? = "You can go to Account > App settings to change this anytime. Learn more",
    @SerializedName("subTitle3") val subTitle3: String? = "Learn more",
    @SerializedName("primaryCta") val primaryCta: String? = "Share my location",
    @SerializedName("secondaryCta") val secondaryCta: String? = "No thanks",
    @SerializedName("imgUrl") val imgUrl: String? = "https://www-qa2.grocer.example/content/dam/data/mobile/images/locationonboarding/shareLocation.png",
    @SerializedName("showLocationOnboardingInDaysFrequency") val showLocationOnboardingInDays: Int? = 1
)
