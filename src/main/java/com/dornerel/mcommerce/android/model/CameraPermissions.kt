/*
 * Holds four optional strings that Gson fills from the JSON keys of the same names; any key
 * missing from the payload leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CameraPermissions(
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "subTitle")
    val subTitle: String? = null,
    @SerializedName(value = "ctaLink")
    val ctaLink: String? = null,
    @SerializedName(value = "imageUrl")
    val imageUrl: String? = null,
)
