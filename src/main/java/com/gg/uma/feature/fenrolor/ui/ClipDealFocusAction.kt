/*
 * Callable used where a () -> Unit is expected; it passes the view model's clipped-deal pair to
 * Util.addFocusToClippedDealView, then calls UserUtils.disableClipDealsTip.
 */
package com.gg.uma.feature.fenrolor.ui

import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util

class ClipDealFocusAction(private val fragment: FlyerListingFragment) : () -> Unit {
    override fun invoke() {
        // If clippedDealDataForAda is null, both arguments become null.
        Util.addFocusToClippedDealView(
            fragment.fenrolorViewModel.clippedDealDataForAda?.first,
            fragment.fenrolorViewModel.clippedDealDataForAda?.second
        )
        UserUtils.disableClipDealsTip(fragment.requireContext())
    }
}
