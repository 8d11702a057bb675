/*
 * Maps a widget JSON object via Gson into four optional strings, null when a key is absent.
 */
package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

data class Widget(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("rid") var rid: String? = null,
    @SerializedName("name") var name: String? = null,
)
