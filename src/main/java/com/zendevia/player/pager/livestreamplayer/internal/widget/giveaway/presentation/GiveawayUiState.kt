/*
 * Holds the giveaway widget's display state as an immutable data class, changed by copying. Every
 * field has a default, so a fresh state has no winners, an empty email and every flag false except
 * isWinnerProcess, which starts true.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.giveaway.presentation

data class GiveawayUiState(
    val winners: List<String> = listOf(),
    val giveawayEmoji: String? = null,
    val email: String = "",
    val giveawayPrompt: String? = null,
    val nickName: String? = null,
    val termsAndServices: String? = null,
    val isVisible:Boolean = false,
    val isActive: Boolean = false,
    val isLaunch: Boolean = false,
    val isEntered: Boolean = false,
    val isWined: Boolean = false,
    val isWinnerProcess: Boolean = true,
    val isKeyboardOpen: Boolean = false,
    val isSubmitEnable: Boolean = false,
    val isSending: Boolean = false,
    val isSent: Boolean = false,
    val isAlreadyAnswer: Boolean = false
)
