/*
 * Wraps the list of How It Works entries read from the JSON key "details".
 */
package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

data class HowItWorksContent(
    @SerializedName("details")
    val details: List<HowItWorksDetail>
)
