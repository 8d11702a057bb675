/*
 * Holds the toggled-on rewards texts, each null when its JSON key is absent: a title, subtitles
 * for rewards, no rewards and expiry, a progress bar title, three disclaimers and a link.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CashRewardsToggleOn(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("rewardsSubTitle")
    val rewardsSubTitle: String? = null,
    @SerializedName("noRewardsSubTitle")
    val noRewardsSubTitle: String? = null,
    @SerializedName("expirySubTitle")
    val expirySubTitle: String? = null,
    @SerializedName("progressBarTitle")
    val progressBarTitle: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("joeDisclaimer")
    val joeDisclaimer: String? = null,
    @SerializedName("nonFuelDisclaimer")
    val nonFuelDisclaimer: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
)
