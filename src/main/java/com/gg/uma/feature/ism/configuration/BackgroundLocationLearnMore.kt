/*
 * Gson-mapped learn-more entry whose content and content description come from Android-specific
 * JSON keys; viewType defaults to 0.
 */
package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

data class BackgroundLocationLearnMore(
        @SerializedName("contentAndroid")
        val content: String? = null,
        @SerializedName("viewType")
        val viewType: Int = 0,
        @SerializedName("contentDescriptionAndroid")
        val contentDescription: String? = null
)
