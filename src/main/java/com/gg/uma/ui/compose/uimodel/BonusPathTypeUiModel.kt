/*
 * Models the two kinds of bonus path the UI shows, each with its state.
 */
package com.gg.uma.ui.compose.uimodel

sealed interface BonusPathTypeUiModel {
    data class Continuity(
        val bonusPathState: BonusPathState,
        val bonusPathChallengeText: String? = null,
        val challengePercentage: Double? = null,
        val isFreshPassBonusPath: Boolean,
        val isTempProgress: Boolean = false
    ) : BonusPathTypeUiModel{
        /**
         * Each slash becomes " of " for speech, so "2/5" reads "2 of 5", and a null text stays
         * null.
         */
        val bonusPathChallengeAdaText = bonusPathChallengeText?.replace("/", " of ")
    }

    data class Behavioural(
        val bonusPathState: BonusPathState,
        val qualificationBehaviorLinkText: String? = null
    ) : BonusPathTypeUiModel
}
