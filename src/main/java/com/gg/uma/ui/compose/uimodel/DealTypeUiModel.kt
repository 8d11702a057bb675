/*
 * Two variants describe a deal for display; both carry screen and clipped flags and differ only in
 * their third field.
 */
package com.gg.uma.ui.compose.uimodel

/**
 * UI model for the deal type.
 */
sealed interface DealTypeUiModel {
    /**
     * Carries the sort test flag where the Bonus Path variant carries its type.
     */
    data class Regular(
        val isOfferDetailsScreen: Boolean,
        val isClipped: Boolean,
        val isDealsSortAbTestVariantB: Boolean
    ) : DealTypeUiModel

    data class BonusPath(
        val isOfferDetailsScreen: Boolean,
        val isClipped: Boolean,
        val bonusPathTypeUiModel: BonusPathTypeUiModel
    ) : DealTypeUiModel
}
