/*
 * Announces the clip button for accessibility, then turns off the clip deals tip.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.util.UserUtils

@Suppress("SyntheticAccessor")
internal class SetUpObserversDisableTipHandler(
    val fragment: RewardsFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.rewardsViewModel.clipButtonAnnounceAccessibility()
        // requireContext throws if the fragment is no longer attached.
        UserUtils.disableClipDealsTip(fragment.requireContext())
    }
}
