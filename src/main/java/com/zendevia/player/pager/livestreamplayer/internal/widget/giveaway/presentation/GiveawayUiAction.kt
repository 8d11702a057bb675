/*
 * Defines the giveaway widget's one-off UI events as singleton objects under a sealed interface,
 * so a when over them can be exhaustive.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

sealed interface GiveawayUiAction {
    object ShowKeyboard : GiveawayUiAction
    object HideKeyboard : GiveawayUiAction
    object ShowGiveawayMini : GiveawayUiAction
    object HideGiveawayMini : GiveawayUiAction
    object NotifyGiveawayAnswered : GiveawayUiAction
    object ClearEmail : GiveawayUiAction
    object InputTimeout : GiveawayUiAction
}
