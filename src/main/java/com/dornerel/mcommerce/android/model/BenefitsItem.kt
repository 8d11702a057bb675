/*
 * Describes one benefit entry decoded from JSON by Gson. Every field is nullable, including
 * hideBanner, which arrives as text, and checkFuelBanners, so keys missing from the JSON leave
 * null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BenefitsItem(

    @field:SerializedName("subTitle")
    val subTitle: String? = null,

    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("pushSection")
    val pushSection: String? = null,

    @field:SerializedName("hideBanner")
    val hideBanner:String? =null,

    @field:SerializedName("subTitleVariations")
    val subTitleVariations: SubTitleVariations ?= null,

    @field:SerializedName("checkFuelBanners")
    val checkFuelBanners: Boolean ?= null
)
