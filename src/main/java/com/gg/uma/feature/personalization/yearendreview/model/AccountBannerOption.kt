/*
 * Gson-mapped content for the year-end review account banner: colours, texts, background image and
 * a call-to-action whose link is a nested CtaLink.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys missing from the JSON stay null;
 * includeAppCta is held as a string.
 */
data class AccountBannerOption(
    @SerializedName("backgroundColor")
    var backgroundColor: String? = null,
    @SerializedName("fontColor")
    var fontColor: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("backgroundImage")
    var backgroundImage: String? = null,
    @SerializedName("includeAppCta")
    var includeAppCta: String? = null,
    @SerializedName("ctaLinkType")
    var ctaLinkType: String? = null,
    @SerializedName("ctaText")
    var ctaText: String? = null,
    @SerializedName("ctaLink")
    var ctaLink: CtaLink? = null,
    @SerializedName("ctaAltText")
    var ctaAltText: String? = null
)
