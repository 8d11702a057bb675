/*
 * Handles the yes or no answer from the clip-offer confirmation modal on the For You screen. On
 * yes, it confirms the offer on the fragment, raises the progress flag and reports a modal-click
 * analytics event. On no, it only refreshes the summary screen, and only when a multi-clip item
 * was passed in.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.api.model.reward.MultiClipItem
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull

class ClipOfferConfirmationObserver(private val fragment: MemberForYouFragment, private val multiClipItem: MultiClipItem?) :
    (Boolean) -> Unit {

    override operator fun invoke(b: Boolean) {
        if (b) { // yes button redirection
            fragment.onClipOfferConfirmed()
            // postValue lets the progress flag be raised from any thread; the value reaches
            // observers on the main thread.
            fragment.memberForYouViewModel._isProgress.postValue(true)
            fragment.callAnalyticsTrackAction(
                "modalClick",
                AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "redeem-reward-not-reversed|yes")
            )
        } else { // No button redirection
            if (!multiClipItem.isNull()) {
                // Renew the clip data for clip offer modal
                fragment.memberForYouViewModel.updateSummaryScreenAfterClip()
            }
        }
    }
}
