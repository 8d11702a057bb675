/*
 * Models one modifier group of a catalog item, read from JSON by Gson, with display and control
 * settings, selection bounds and the options it offers.
 */
package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/**
 * options is nullable, so callers must handle a group that has no options list.
 */
data class Modifiers(
        @SerializedName("sortId")
        var sortId: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("displayType")
        var displayType: String,
        @SerializedName("controlType")
        var controlType: String,
        @SerializedName("minSelect")
        var minSelect: Int,
        @SerializedName("maxSelect")
        var maxSelect: Int,
        @SerializedName("options")
        var options: List<Options>? = null
)
