/*
 * Marks the view model's current celebration offer as clipped, redraws its page in the celebration
 * pager, then closes it after a short pause.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.adapter.CelebrationMomentsAdapter

import kotlinx.coroutines.delay

internal suspend fun MemberFragmentV2.clipCelebrationOffer() {
    // Nothing happens when no celebration offer is selected.
    val offer = memberViewModelV2.celebrationUiModel ?: return
    offer.isClipped = true

    (binding.celebrationMoments.celebrationViewpager.adapter as? CelebrationMomentsAdapter)
        ?.updateItem(offer)

    // Wait longer before closing when this is the only offer left
    if (memberViewModelV2.celebratoryList.value?.size == 1) {
        delay(2000L)
    } else {
        delay(500L)
    }

    onCelebrationCloseClicked(offer, true)
}
