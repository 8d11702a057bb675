/*
 * Binding-backed callback: the first flag shows or hides the header view, and the second enables
 * or disables the mini giveaway view.
 */
package com.zendevia.player.pager.livestreamplayer.live

import androidx.core.view.isVisible
import com.zendevia.player.pager.livestreamplayer.databinding.FwLivestreamPlayerFragmentLiveV2Binding

class GiveawayVisibilityListener(
    private val binding: FwLivestreamPlayerFragmentLiveV2Binding
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isHeaderVisible: Boolean, isGiveawayMiniEnabled: Boolean) {
        // A false value makes the header GONE, so it takes no layout space.
        binding.headerView.isVisible = isHeaderVisible
        binding.giveawayMiniView.isEnabled = isGiveawayMiniEnabled
    }
}
