/*
 * Holds spotlight banner content that Gson reads from JSON, with each property bound to its key
 * through @SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * payload leaves that property null.
 */
package com.gg.uma.feature.spotlight.ui

import android.os.Parcelable
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so a banner can be
 * passed in a Bundle or Intent. ctaLandingPageTitle is the only var, so it is the one value that
 * can be changed after parsing, and it still counts in equals and copy.
 */
@Parcelize
data class SpotlightBanner(

    @SerializedName("logoImage")
    val logoImage: String? = null,

    @SerializedName("logoAltText")
    val logoAltText: String? = null,

    @SerializedName("headlineCopy")
    val headlineCopy: String? = null,

    @SerializedName("ctaText")
    val ctaText: String? = null,

    @SerializedName("ctaAltText")
    val ctaAltText: String? = null,

    @SerializedName("redirectUrlWeb")
    val redirectUrlWeb: String? = null,

    @SerializedName("ctaLinkType")
    val ctaLinkType: String? = null,

    @SerializedName("ctaLink")
    val ctaLink: AEMCTALinkModel? = null,

    @SerializedName("brand")
    val brand: String? = null,

    @SerializedName("ctaLandingPageTitle")
    var ctaLandingPageTitle: String? = null,

    @SerializedName("redirectTarget")
    val redirectTarget: String? = null,

    @SerializedName("mobileDesc")
    val mobileDesc: String? = null,

    @SerializedName("targetComponent")
    val targetComponent: String? = null,

    @SerializedName("searchTerm")
    val searchTerm: String? = null
): Parcelable
