package com.gg.uma.feature.member.ui

import com.gg.uma.api.model.reward.MultiClipItem
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull

/**
 * Handles the boolean result of the redeem confirmation modal.
 * - true: triggers onClipOfferConfirmed, shows progress and tracks analytics
 * - false: refreshes the summary screen when a multi-clip item is present
 */
@Suppress("SyntheticAccessor")
internal class SetUpObserversOfferConfirmHandler(
    val fragment: RewardsFragment,
    val multiClipItem: MultiClipItem?
) : ((Boolean?) -> Unit) {
    override fun invoke(isProceedWithDataLoss: Boolean?) {
        if (isProceedWithDataLoss!!) {
            fragment.onClipOfferConfirmed()
            // postValue may be called from any thread. Observers receive the value on the main
            // thread.
            fragment.rewardsViewModel._isProgress.postValue(true)
            fragment.callAnalyticsTrackAction(
                "modalClick",
                AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "redeem-reward-not-reversed|yes")
            )
        } else if (!multiClipItem.isNull()) {
            fragment.rewardsViewModel.updateSummaryScreenAfterClip()
        }
    }
}
