/*
 * Holds one promotional deals banner as Gson reads it from JSON, with each property bound to its
 * key by @SerializedName. Every field is a nullable String that defaults to null, so a key missing
 * from the JSON leaves that field null instead of failing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PromoDealsBannerItem(

    @field:SerializedName("imageUrl")
    var imageUrl: String? = null,

    @field:SerializedName("lpImageUrl")
    var lpImageUrl: String? = null,

    @field:SerializedName("imageADA")
    var imageADA: String? = null,

    @field:SerializedName("title")
    var title: String? = null,

    @field:SerializedName("subtitle")
    var subtitle: String? = null,

    @field:SerializedName("ctaText")
    var ctaText: String? = null,

    @field:SerializedName("ctaLink")
    var ctaLink: String? = null,

    @field:SerializedName("v2CtaLink")
    var v2CtaLink: String? = null
)
