/*
 * Holds the perk list, the perk table sections and the disclaimer settings for a perks screen.
 * Every disclaimer field defaults to null or false, so only perks and sections must be given.
 */
package com.gg.uma.feature.loyaltyhub.deals.model

import android.os.Parcelable
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PerksUiModel(
    val perks: List<PerkUiModel>,
    val sections: List<SectionUiModel>,
    val disclaimerText: String? = null,
    val disclaimerAltText: String? = null,
    val disclaimerCtaNewTab: Boolean = false,
    val disclaimerPageTitle: String? = null,
    val showAppDisclaimer: Boolean = false,
    val showDisclaimerSection: Boolean = false,
    val secondaryDisclaimerText: String? = null,
    val disclaimerCta: AEMZoneUiModel? = null,
) : Parcelable
