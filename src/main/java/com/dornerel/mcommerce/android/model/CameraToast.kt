/*
 * Carries the same four optional JSON-mapped strings as CameraPermissions, but as its own type; a
 * missing key leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CameraToast(
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "subTitle")
    val subTitle: String? = null,
    @SerializedName(value = "ctaLink")
    val ctaLink: String? = null,
    @SerializedName(value = "imageUrl")
    val imageUrl: String? = null
)
