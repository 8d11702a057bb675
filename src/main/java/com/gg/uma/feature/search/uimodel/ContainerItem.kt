/*
 * Holds one container entry parsed from JSON with Gson, where each property reads the JSON key of
 * the same name through its SerializedName annotation. Every property is nullable and defaults to
 * null, so a key absent from the payload simply stays null instead of failing the parse. Yes/no
 * style settings such as showFilters, openInNewTab and showAppDisclaimer arrive as raw strings, so
 * readers must compare text values themselves.
 */
package com.gg.uma.feature.search.uimodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Only ctaLink
 * is parsed as a nested AEMCTALinkModel object, while disclaimerCtaLink stays a plain string.
 */
data class ContainerItem(
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("type") val type: String? = null,


    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("fontColor") val fontColor: String? = null,
    @SerializedName("ctaText") val ctaText: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLink") val ctaLink: AEMCTALinkModel? = null,
    @SerializedName("ctaAltText") val ctaAltText: String? = null,



    @SerializedName("showFilters") val showFilters: String? = null,
    @SerializedName("bannerType") val bannerType: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("showDeals") val showDeals: String? = null,
    @SerializedName("offerType") val offerType: String? = null,
    @SerializedName("dropdownOptions") val dropdownOptions: String? = null,



    @SerializedName("openInNewTab") val openInNewTab: String? = null,
    @SerializedName("setUpForMobileApp") val setUpForMobileApp: String? = null,
    @SerializedName("disclaimerText") val disclaimerText: String? = null,
    @SerializedName("disclaimerAltText") val disclaimerAltText: String? = null,
    @SerializedName("disclaimerCtaType") val disclaimerCtaType: String? = null,



    @SerializedName("disclaimerCtaLink") val disclaimerCtaLink: String? = null,
    @SerializedName("disclaimerCtaAltText") val disclaimerCtaAltText: String? = null,
    @SerializedName("disclaimerCtaNewTab") val disclaimerCtaNewTab: String? = null,
    @SerializedName("showAppDisclaimer") val showAppDisclaimer: String? = null,
    @SerializedName("appDisclaimerPageTitle") val appDisclaimerPageTitle: String? = null,



    @SerializedName("title") val title: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
)
