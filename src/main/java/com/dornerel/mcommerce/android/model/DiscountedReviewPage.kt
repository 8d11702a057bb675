/*
 * Gson-mapped review page content: a title, subtitle, two image URL strings and two CTA link
 * strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Only Strings are held, all nullable and defaulting to null, so missing JSON keys stay null.
 */
data class DiscountedReviewPage(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("tagImageUrl")
    val tagImageUrl: String? = null,
    @SerializedName("tagLineImageUrl")
    val tagLineImageUrl: String? = null,
    @SerializedName("ctaLink1")
    val ctaLink1: String? = null,
    @SerializedName("ctaLink2")
    val ctaLink2: String? = null
)
