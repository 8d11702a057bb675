/*
 * Reports a snackbar result to the view model, choosing the unclip or clip handler from the item's
 * state.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.api.model.reward.MultiClipItem

@Suppress("SyntheticAccessor")
internal class SetUpObserversSnackbarResultHandler(
    val multiClipItem: MultiClipItem,
    val fragment: RewardsFragment,
    val bool: Boolean
) : (() -> Unit) {
    override fun invoke() {
        // The stored bool is passed unchanged to whichever handler is chosen.
        if (multiClipItem.isUnclip()) {
            fragment.rewardsViewModel.onSnackbarClickForUnclip(bool)
        } else {
            fragment.rewardsViewModel.onSnackbarClickForClip(bool)
        }
    }
}
