/*
 * Holds an error state's title, subtitle, image URL and call-to-action link, read from same-named
 * JSON keys, each defaulting to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ErrorState(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null
)
