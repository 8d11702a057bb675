package com.zendevia.player.common.videoPlayer

import com.zendevia.player.common.PlayerSharedViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * TalkBack turned on or off: the previous/next arrows and the repeat mode follow it.
 */
internal fun accessibilityStateChangeAction(fragment: BasePlayerFragment, isTouchExplorationEnabled: Boolean) {
    fragment.previousNextVideoLayoutManager.setTalkbackMode(isTouchExplorationEnabled)
}

/**
 * The first or last element of the feed changed: the arrows are shown again for the fragment's
 * element.
 */
internal fun lastFeedItemAction(
    fragment: BasePlayerFragment,
): suspend (PlayerSharedViewModel.FeedElementState) -> Unit = { feedElementState ->
    fragment.previousNextVideoLayoutManager.checkArrowsAndPlayerBehavior(feedElementState)
}

/**
 * The visible element changed: the fragment's video plays only while it is the visible one.
 */
internal fun visibleElementCollector(fragment: BasePlayerFragment): FlowCollector<String> =
    FlowCollector { visibleElementId ->
        fragment.onVisibilityChanged(visibleElementId == fragment.feedElement.id)
    }
