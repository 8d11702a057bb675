/*
 * Gson model of an empty state: title, subtitle, image URL and call-to-action link, each nullable
 * and null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class EmptyState(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null
)
