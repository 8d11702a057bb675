/*
 * Describes one widget, with Gson reading id from key type and displayType from key displayMode.
 */
package com.obrelia.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Only id lacks a Kotlin default; displayType defaults to FullScreen.
 */
data class DisplayWidget(@SerializedName("type")
                         var id: String,
                         @SerializedName("displayMode")
                         val displayType: DisplayType? = DisplayType.FullScreen,
                         var label: String? = null,
                         var subLabel: String? = null,
                         var icon: String? = null)
