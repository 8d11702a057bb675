/*
 * Runs when the reward details screen reports a close: it sets the visible page name to
 * memberReward, then refreshes the For You data. A close during a request reloads the whole
 * screen. Any other close updates only the summary, passing a MultiClipItem built from the details
 * model when Util.isMultiClipItem accepts it, or null otherwise.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.util.Util

class RewardDetailsClosedObserver(private val fragment: MemberForYouFragment, private val rewardDetailsFragment: RewardDetailsFragment) :
    (Void?) -> Unit {

    override operator fun invoke(v: Void?) {
        fragment.setCurrentlyVisiblePageName("memberReward")
        val uiModel = rewardDetailsFragment.binding?.uiModel?.takeIf { Util.isMultiClipItem(it) }
        val multiclipItem = uiModel?.let { MultiClipItem(it) }
        //If this is true means close clicked while api loading, refresh the page
        if (rewardDetailsFragment.isClosedWhileApiLoading) {
            fragment.memberForYouViewModel.getMemberForYouScreenData()
        } else { // Renew clip data
            fragment.memberForYouViewModel.updateSummaryScreenAfterClip(multiclipItem)
        }
    }
}
