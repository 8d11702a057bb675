/*
 * Immutable snapshot of a live stream screen: one Boolean per overlay element saying whether it is
 * shown, plus flags for swiping, keeping the screen on and open subtitles.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

/**
 * With no arguments every element starts hidden, except that swiping stays allowed and the badge
 * stays visible; as a data class it is changed by copy() and compared by value.
 */
internal data class LiveUiState(
    val isLoaderVisible: Boolean = false,
    val isErrorVisible: Boolean = false,
    val isEnterBtnVisible: Boolean = false,
    val isTitleVisible: Boolean = false,
    val isViewerCountVisible: Boolean = false,
    val isShareBtnVisible: Boolean = false,
    val isHighlightedProductsVisible: Boolean = false,
    val isHeartVisible: Boolean = false,
    val isChatInputVisible: Boolean = false,
    val isChatEmojisVisible: Boolean = false,
    val isChatMessagesVisible: Boolean = false,
    val isUpdateNameVisible: Boolean = false,
    val isBottomButtonsVisible: Boolean = false,
    val isPinnedMessageVisible: Boolean = false,
    val isShoppingBagVisible: Boolean = false,
    val isPollVisible: Boolean = false,
    val isQuestionVisible: Boolean = false,
    val isGiveawayVisible: Boolean = false,
    val isGiveawayMiniVisible: Boolean = false,
    val isSwipeAllowed: Boolean = true,
    val keepScreenOn: Boolean = false,
    val isLiveCaptionVisible: Boolean = false,
    val isBadgeVisible: Boolean = true,
    val isSubtitleOpened: Boolean = false,
)
