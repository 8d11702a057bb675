/*
 * Gson model pairing a screen type with information; missing JSON keys stay null.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

data class DisplayScreen(
    @SerializedName("screenType")
    var screenType: String? = null,
    @SerializedName("screenInformation")
    var screenInformation: String? = null
)
