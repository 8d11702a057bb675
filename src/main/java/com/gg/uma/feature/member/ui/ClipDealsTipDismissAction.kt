/*
 * Callback run when the clip-deals tip is dismissed: it triggers the clip-button accessibility
 * announcement on the For You view model, then turns the tip off.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.util.UserUtils

class ClipDealsTipDismissAction(private val fragment: MemberForYouFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.memberForYouViewModel.clipButtonAnnounceAccessibility()
        UserUtils.disableClipDealsTip(fragment.requireContext())
    }
}
