/*
 * Maps perk, section and feature content models into UI models, prefixing image paths with the
 * banner base URL for the current environment. A section maps each of its features in turn. Each
 * feature turns its raw perk strings into PerkValue cells and its CTA props into an AEMZoneUiModel
 * with a parsed link.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.api.model.aem_parity.Feature
import com.gg.uma.api.model.aem_parity.Perk
import com.gg.uma.api.model.aem_parity.Section
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.mcommerce.android.util.BannerUtils

internal fun Perk.toPerkUiModel() = PerkUiModel(
        name = name.orEmpty(),
        icon = BannerUtils.getBannerUrlForEnv().plus(imageUrl),
        iconAltText = imageAltText,
        fontColor = fontColor,
    )

internal fun Section.toSectionUiModel(): SectionUiModel {
    // A null feature list becomes an empty mutable list, so callers always get a list.
    return SectionUiModel(
        title = title,
        subTitle = subTitle,
        backgroundColor = backgroundColor,
        fontColor = fontColor,
        features = features?.map { it.toFeatureUiModel() }?.toMutableList() ?: mutableListOf(),
    )
}

private fun Feature.toFeatureUiModel() = FeatureUiModel(
    title = title,
    iconUrl = iconUrl?.let { BannerUtils.getBannerUrlForEnv().plus(it) },
    iconImageAltText = iconImageAltText,
    perkValues = perkValues?.map { it.toPerkType() } ?: emptyList(),
    appCtaProps = appCtaProps?.let {
        // The CTA model gets no items; only its text, link type and parsed link come from the
        // props.
        AEMZoneUiModel(
            ctaText = it.ctaText,
            ctaType = it.ctaLinkType,
            items = emptyList(),
            ctaLink = AEMZoneUtil.ctaLinkParse(it.ctaLink),
        )
    }
)

// Any value other than "true"/"false" (case-insensitive) is shown as text
private fun String?.toPerkType(): PerkValue {
    // A null string fails all three checks and falls to the else branch, giving Text(""). For
    // example, "False" gives NotAvailable and "5 per month" gives Text("5 per month").
    return when {
        isText() -> PerkValue.Text(this.orEmpty())
        isAvailable() -> PerkValue.Available
        isNotAvailable() -> PerkValue.NotAvailable
        else -> PerkValue.Text("")
    }
}

private fun String?.isAvailable() = this.equals("true", ignoreCase = true)
private fun String?.isNotAvailable() = this.equals("false", ignoreCase = true)
private fun String?.isText() = this != null && this.isAvailable().not() && this.isNotAvailable().not()
