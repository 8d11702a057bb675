/*
 * Holds one configuration entry read from JSON by Gson; each field is nullable and left null when
 * absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AppConfigItem (
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("pushSection")
    var pushSection: String? = null,
    @SerializedName("position")
    var position: Int? = null
)
