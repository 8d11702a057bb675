/*
 * Gson-mapped text for the store map location notice. Every parameter has a default, so a no-arg
 * constructor exists; keys missing from the JSON keep the English defaults, while an explicit JSON
 * null still replaces them.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class StoreMapPositioningNotificationContent(
    @SerializedName("title") val title: String? = "store map",
    @SerializedName("subTitle") val subTitle: String? = "The app uses your location to improve your shopping experience.",
    @SerializedName("actionItemSetting") val actionItemSetting: String? = "Open App settings",
    @SerializedName("actionItemClose") val actionItemClose: String? = "Close",
)
