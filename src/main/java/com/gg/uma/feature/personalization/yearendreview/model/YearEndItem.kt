/*
 * Holds one entry of the year-end review's items list as parsed from JSON. Each @SerializedName
 * key matches its property name, and every property is nullable with a null default, so a key
 * missing from the payload simply stays null.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.gg.uma.feature.meals.model.VariantsItem
import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so callers can change an item after parsing; animateLoop and
 * backgroundColor are kept as plain strings and not converted here.
 */
data class YearEndItem(
    @SerializedName("slideName")
    var slideName: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("ctaAltText")
    var ctaAltText: String? = null,
    @SerializedName("backgroundImage")
    var backgroundImage: String? = null,
    @SerializedName("analyticsTag")
    var analyticsTag: String? = null,
    @SerializedName("backgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("animateLoop")
    var animateLoop: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("mealsRecipeVariants")
    var mealsRecipeVariants: List<VariantsItem>? = null,
    @SerializedName("ctaText")
    var ctaText: String? = null,
    @SerializedName("ctaLinkType")
    var ctaLinkType: String? = null,
    @SerializedName("ctaLink")
    var ctaLink: CtaLink? = null
)
