/*
 * Declares the callbacks a deal-clipping UI uses for clip taps, offer details, restoring the clip
 * button state and starting a clip request.
 */
package com.gg.uma.feature.member.viewmodel

import android.view.View
import kotlinx.coroutines.Job

interface ClipDealsDefaultInteractionListener {
    fun onClipDealButtonClicked(
        dataModel: Any,
        view: View?,
        manageAccessibilityEventNotNetworkAvailable: () -> Unit
    )

    fun onClipOfferDetails(dataModel: Any)

    fun restoringClipButtonV2State(view: View?)

    /**
     * The returned Job is nullable, so callers must handle a null result.
     */
    fun clipDealsOffer(
        offerId: String,
        offerTitle: String,
        view: View?,
        manageAccessibilityEventNotNetworkAvailable: () -> Unit
    ): Job?
}
