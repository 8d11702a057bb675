/*
 * Gson model of three title strings and an image URL, each nullable and null by default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MKPLanding(
    @SerializedName("greenTitle") var greenTitle: String? = null,
    @SerializedName("boldTitle") var boldTitle: String? = null,
    @SerializedName("lightTitle") var lightTitle: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null
)
