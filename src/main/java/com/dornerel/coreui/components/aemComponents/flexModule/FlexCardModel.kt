/*
 * Holds the display data for one flex card: texts, image source and type, a placeholder drawable,
 * colors, a CTA link type, and sponsored and disclaimer flags, with no behavior of its own.
 */
package com.dornerel.coreui.components.aemComponents.flexModule

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.dornerel.coreui.R

/**
 * Every property has a default, so a card can be built from partial data. The nullable Boolean
 * flags default to false rather than null. The two colors are packed ARGB ints, not resource IDs.
 * Being a data class, it gets value equality and copy().
 */
data class FlexCardModel(
        val title: String? = null,
        val subTitle: String? = null,
        val backgroundImage: String? = null,
        val imageType: String? = null,
        @DrawableRes
        val placeholderImage: Int = R.drawable.image_not_found,
        val cardContentDescription: String? = null,
        val ctaLinkType: String? = null,
        val isSponsoredBanner: Boolean? = false,
        @ColorInt
        val fontColor: Int? = null,
        @ColorInt
        val backgroundColor: Int? = null,
        val disclaimerImageAltText: String? = null,
        val disclaimerCtaText: String? = null,
        val secondaryDisclaimerText: String? = null,
        val showSponsoredLabel: Boolean? = false,
        val showDisclaimerLabel: Boolean? = false,
        val isDisclaimerBannerClickable: Boolean? = false,
        val isDisclaimerSeparatorShowing: Boolean = false
)
