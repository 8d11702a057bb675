/*
 * Holds the welcome screen's title and subtitle, parsed by Gson.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class IsmWelcomeUiData(
    @field:SerializedName("title")
    val headerTitle: String? = "Entering Store Mode",
    @field:SerializedName("subtitle")
    val subTitle: String? = "Use Store Mode to shop smarter"
)
