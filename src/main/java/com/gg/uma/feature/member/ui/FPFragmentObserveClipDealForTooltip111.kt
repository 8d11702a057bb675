/*
 * Dismisses the clip-deal tooltip: it first asks the view model for the clip button's
 * accessibility announcement, then disables the tip.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.util.UserUtils

internal class FPFragmentObserveClipDealForTooltip111(
	private val fragment: FPFragment,
) : () -> Unit {
	override fun invoke() {
		dismissClipDealTip()
	}

	private fun dismissClipDealTip() {
		fragment.viewModel.clipButtonAnnounceAccessibility()
		// requireContext throws if the fragment is not attached to a context at this point.
		UserUtils.disableClipDealsTip(fragment.requireContext())
	}
}
