/*
 * Runs after the reward details screen reports a clip: it sets the visible page to memberReward,
 * then reloads all rewards data or updates the summary with the clipped item.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.util.Util

@Suppress("SyntheticAccessor")
internal class SetUpObserversClipHandler(
    val fragment: RewardsFragment,
    val detailsFragment: RewardDetailsFragment
) : ((Void?) -> Unit) {
    override fun invoke(p1: Void?) {
        fragment.setCurrentlyVisiblePageName("memberReward")
        // Null unless the details binding and model exist and the model counts as a multi-clip
        // item.
        val multiClipItem =
            detailsFragment.binding?.uiModel
                ?.takeIf { Util.isMultiClipItem(it) }
                ?.let { MultiClipItem(it) }
        // A details screen closed while its request was loading gets a full reload instead of a
        // summary update.
        if (detailsFragment.isClosedWhileApiLoading) {
            fragment.rewardsViewModel.getRewardsScreenData()
        } else {
            fragment.rewardsViewModel.updateSummaryScreenAfterClip(multiClipItem)
        }
    }
}
